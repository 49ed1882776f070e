/*
 * Defines a head-following model: an empty Head part at the origin holds eight rotated child parts
 * textured from a 32 by 32 image. setupAnim turns Head each frame to the entity's head yaw and
 * pitch. renderToBuffer then draws Head with its children, so every box turns with the head.
 */
package net.welratra.tacticalgear.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class Modeltactical_glasses_without_rim<T extends Entity> extends EntityModel<T> {

	public static final ModelLayerLocation LAYER_LOCATION =  new ModelLayerLocation(
			ResourceLocation.fromNamespaceAndPath("caps_awim_tactical_gear_rework", "modeltactical_glasses_without_rim"), "main");
	public final ModelPart Head;
	public Modeltactical_glasses_without_rim(ModelPart root) {
		this.Head = root.getChild("Head");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// Head has no boxes and a zero pose, so it only carries the rotation set in setupAnim, and
		// every child pivots with it.
		PartDefinition Head = partdefinition.addOrReplaceChild("Head", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));

		// mirror() flips the texture of the first box only, and mirror(false) switches it off
		// before the second. cube_r3 is the twin at x 4.4692 with y rotation negated: -(-0.125) -
		// 0.5 = -0.375, its box start.
		PartDefinition cube_r1 = Head.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(14, 11).mirror().addBox(-0.125F, -1.0F, -0.75F, 0.5F, 2.0F, 0.75F, new CubeDeformation(0.0F)).mirror(false)
				.texOffs(2, 7).addBox(-0.125F, -0.75F, 0.0F, 0.5F, 1.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.4692F, -3.85F, -3.7708F, 0.0F, 0.0349F, 0.0F));

		// cube_r2 and cube_r4 mirror each other: a box start of -5.0491 with width 5 becomes
		// -(-5.0491) - 5 = 0.0491.
		PartDefinition cube_r2 = Head.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(14, 0).addBox(-5.0491F, -1.4984F, -0.0118F, 5.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0491F, -3.3516F, -5.2882F, 0.0F, 0.1745F, 0.0F));

		PartDefinition cube_r3 = Head.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(2, 7).addBox(-0.375F, -0.75F, 0.0F, 0.5F, 1.0F, 6.0F, new CubeDeformation(0.0F))
				.texOffs(14, 11).addBox(-0.375F, -1.0F, -0.75F, 0.5F, 2.0F, 0.75F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.4692F, -3.85F, -3.7708F, 0.0F, -0.0349F, 0.0F));

		PartDefinition cube_r4 = Head.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(0, 14).addBox(0.0491F, -1.4984F, -0.0118F, 5.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.0491F, -3.3516F, -5.2882F, 0.0F, -0.1745F, 0.0F));

		// cube_r5 pairs with cube_r8, and cube_r6 with cube_r7. The y and z rotations flip sign,
		// while x stays the same.
		PartDefinition cube_r5 = Head.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(14, 5).addBox(-4.1877F, 0.8463F, 0.0122F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0491F, -3.3516F, -5.2882F, 0.053F, 0.1664F, 0.3099F));

		PartDefinition cube_r6 = Head.addOrReplaceChild("cube_r6", CubeListBuilder.create().texOffs(14, 9).addBox(-2.1454F, -0.5343F, -0.0123F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0491F, -3.3516F, -5.2882F, -0.0812F, 0.1546F, -0.4863F));

		PartDefinition cube_r7 = Head.addOrReplaceChild("cube_r7", CubeListBuilder.create().texOffs(14, 7).addBox(0.1454F, -0.5343F, -0.0123F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.0491F, -3.3516F, -5.2882F, -0.0812F, -0.1546F, 0.4863F));

		PartDefinition cube_r8 = Head.addOrReplaceChild("cube_r8", CubeListBuilder.create().texOffs(14, 3).addBox(1.1877F, 0.8463F, 0.0122F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.0491F, -3.3516F, -5.2882F, 0.053F, -0.1664F, -0.3099F));

		// The regions stack down column 14: each 3 by 1 by 1 box uses 1 + 1 = 2 rows, so cube_r8
		// at row 3 is followed by cube_r5 at row 5.
		return LayerDefinition.create(meshdefinition, 32, 32);
	}
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Dividing by 180/π turns degrees into radians: a yaw of 90 becomes 90 / 57.2958 ≈ 1.5708.
		// Both angles are overwritten every frame.
		this.Head.yRot = netHeadYaw / (180F / (float)Math.PI);
		this.Head.xRot = headPitch / (180F / (float)Math.PI);
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		Head.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
