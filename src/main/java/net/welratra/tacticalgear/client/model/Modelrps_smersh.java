/*
 * Builds and draws a fixed, unanimated entity model: one root part, rps, with 33 rotated child
 * parts, textured from a 128 by 128 image. createBodyLayer describes every box and pose. The baked
 * part tree is passed to the constructor, which keeps only the root. renderToBuffer draws that
 * root, and drawing a part also draws its children, so every child moves with the root's pose.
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

public class Modelrps_smersh<T extends Entity> extends EntityModel<T> {

	/**
	 * The namespace, path and layer name "main" together form the key that pairs createBodyLayer's
	 * output with the baked part given to the constructor.
	 */
	public static final ModelLayerLocation LAYER_LOCATION =  new ModelLayerLocation(
			ResourceLocation.fromNamespaceAndPath("caps_awim_tactical_gear_rework", "modelrps_smersh"), "main");
	public final ModelPart rps;
	public Modelrps_smersh(ModelPart root) {
		// The name must match the "rps" child added in createBodyLayer, or getChild fails on the
		// baked root.
		this.rps = root.getChild("rps");
	}
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// The root sits 24 units down, so its bar box, which spans y -23.3 to -22.3, lands at y
		// 0.7 to 1.7 in the parent space. Every child pose below is relative to this offset, so a
		// child pivot at y -16 sits at y 8.
		PartDefinition rps = partdefinition.addOrReplaceChild("rps", CubeListBuilder.create().texOffs(42, 35).addBox(-2.5F, -23.3F, 1.55F, 5.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 24.0F, 0.0F));

		// cube_r1 and cube_r2 are a left-right pair: the pivot x changes sign and the y and z
		// rotations (radians) flip sign. A mirrored box starts at -x minus its width, so -0.5 with
		// width 2 becomes -1.5. Changing one side means changing its partner.
		PartDefinition cube_r1 = rps.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(22, 33).addBox(-0.5F, -1.25F, -1.25F, 2.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.5F, -13.5456F, 2.9791F, -0.145F, 0.279F, 0.0875F));

		PartDefinition cube_r2 = rps.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(12, 33).addBox(-1.5F, -1.25F, -1.25F, 2.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.5F, -13.5456F, 2.9791F, -0.145F, -0.279F, -0.0875F));

		// cube_r3 and cube_r4 share the pivot (-0.5, -16.5, 3.5) and differ in x rotation, -0.1745
		// against 0.2618, so the two boxes tilt opposite ways about one point.
		PartDefinition cube_r3 = rps.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(0, 20).addBox(-1.5F, 0.5F, -1.5F, 4.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.5F, -16.5F, 3.5F, -0.1745F, 0.0F, 0.0F));

		PartDefinition cube_r4 = rps.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(16, 14).addBox(-2.0F, -1.5F, -1.5F, 5.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.5F, -16.5F, 3.5F, 0.2618F, 0.0F, 0.0F));

		// cube_r5 and cube_r6 share the y and z rotation but not the pivot. No part on the left
		// side has their mirrored pivots.
		PartDefinition cube_r5 = rps.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(52, 18).addBox(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(5.5382F, -15.9543F, 2.061F, -0.0088F, 1.1288F, -0.117F));

		PartDefinition cube_r6 = rps.addOrReplaceChild("cube_r6", CubeListBuilder.create().texOffs(12, 39).addBox(0.0F, -0.75F, -0.25F, 3.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.0F, -16.0F, 3.0F, -0.2269F, 1.1288F, -0.117F));

		// Two 2 by 2.5 by 2 boxes, offset from each other by 0.25 in x and about 0.025 in y and z,
		// both read the texture region at 38, 50. cube_r9, r11, r13, r15 and r16 repeat this with
		// the same region.
		PartDefinition cube_r7 = rps.addOrReplaceChild("cube_r7", CubeListBuilder.create().texOffs(38, 50).addBox(-1.125F, -1.2375F, -1.0125F, 2.0F, 2.5F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(38, 50).addBox(-0.875F, -1.2625F, -0.9875F, 2.0F, 2.5F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.9919F, -15.9559F, 1.4806F, -2.7315F, 1.2468F, -2.7967F));

		PartDefinition cube_r8 = rps.addOrReplaceChild("cube_r8", CubeListBuilder.create().texOffs(16, 45).addBox(-2.2603F, -1.4607F, -0.9063F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.1466F, -15.4487F, 2.4589F, -0.6282F, -1.2468F, 0.3448F));

		PartDefinition cube_r9 = rps.addOrReplaceChild("cube_r9", CubeListBuilder.create().texOffs(38, 50).addBox(-1.125F, -1.2375F, -1.0125F, 2.0F, 2.5F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(38, 50).addBox(-0.875F, -1.2625F, -0.9875F, 2.0F, 2.5F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.6148F, -15.8418F, 3.5767F, -3.074F, 0.5618F, -3.0586F));

		PartDefinition cube_r10 = rps.addOrReplaceChild("cube_r10", CubeListBuilder.create().texOffs(0, 46).addBox(0.0979F, -1.6078F, -0.5904F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.1466F, -15.4487F, 2.2589F, -0.2857F, -0.5618F, 0.083F));

		PartDefinition cube_r11 = rps.addOrReplaceChild("cube_r11", CubeListBuilder.create().texOffs(38, 50).addBox(-0.9F, -1.7132F, -1.2832F, 2.0F, 2.5F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(38, 50).addBox(-1.15F, -1.7381F, -1.3082F, 2.0F, 2.5F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.7383F, -15.7608F, -0.9339F, -0.0873F, 1.4399F, -0.1309F));

		// cube_r12 shares its pivot with cube_r11 and differs only in x rotation, 0.1309 against
		// -0.0873. cube_r17 does the same with cube_r16.
		PartDefinition cube_r12 = rps.addOrReplaceChild("cube_r12", CubeListBuilder.create().texOffs(44, 16).addBox(-1.0F, -1.4784F, -0.9024F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.7383F, -15.7608F, -0.9339F, 0.1309F, 1.4399F, -0.1309F));

		PartDefinition cube_r13 = rps.addOrReplaceChild("cube_r13", CubeListBuilder.create().texOffs(38, 50).addBox(-0.9F, -1.225F, -1.275F, 2.0F, 2.5F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(38, 50).addBox(-1.15F, -1.25F, -1.3F, 2.0F, 2.5F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.9151F, -16.3978F, -3.2586F, -0.0873F, 0.7418F, 0.0F));

		PartDefinition cube_r14 = rps.addOrReplaceChild("cube_r14", CubeListBuilder.create().texOffs(44, 22).addBox(-1.5F, -1.5F, -1.75F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.0F, -16.0F, -3.0F, 0.1309F, 0.7418F, 0.0F));

		PartDefinition cube_r15 = rps.addOrReplaceChild("cube_r15", CubeListBuilder.create().texOffs(38, 50).addBox(-0.9F, -1.225F, -1.2F, 2.0F, 2.5F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(38, 50).addBox(-1.15F, -1.25F, -1.225F, 2.0F, 2.5F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.9151F, -16.3978F, -3.2586F, -0.0873F, -0.7418F, 0.0F));

		// Unlike its partner cube_r11, this part's boxes are 2.3 wide and start 0.25 further
		// toward negative x, so the pair is mirrored in pose but not in size.
		PartDefinition cube_r16 = rps.addOrReplaceChild("cube_r16", CubeListBuilder.create().texOffs(38, 50).addBox(-1.15F, -1.7132F, -1.2832F, 2.3F, 2.5F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(38, 50).addBox(-1.4F, -1.7381F, -1.3082F, 2.3F, 2.5F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(5.7383F, -15.7608F, -0.9339F, -0.0873F, -1.4399F, 0.1309F));

		PartDefinition cube_r17 = rps.addOrReplaceChild("cube_r17", CubeListBuilder.create().texOffs(44, 10).addBox(-1.0F, -1.4784F, -0.9024F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(5.7383F, -15.7608F, -0.9339F, 0.1309F, -1.4399F, 0.1309F));

		PartDefinition cube_r18 = rps.addOrReplaceChild("cube_r18", CubeListBuilder.create().texOffs(8, 44).addBox(-0.5F, -1.5F, -1.75F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.0F, -16.0F, -3.0F, 0.1309F, -0.7418F, 0.0F));

		// cube_r19 to cube_r22 pivot at (0, -16, -0.1), like cube_r23. Each box starts about 5
		// units out in z, so the rotation swings it around that point. r19 mirrors r22: -(-1.1442)
		// - 3 = -1.8558, r22's start. Likewise r20 mirrors r21.
		PartDefinition cube_r19 = rps.addOrReplaceChild("cube_r19", CubeListBuilder.create().texOffs(20, 55).addBox(-1.1442F, -1.0F, -5.1509F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -16.0F, -0.1F, -2.458F, -1.2923F, 2.4771F));

		PartDefinition cube_r20 = rps.addOrReplaceChild("cube_r20", CubeListBuilder.create().texOffs(0, 56).addBox(-1.6365F, -1.0F, -5.0972F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -16.0F, -0.1F, -0.598F, -1.2573F, 0.575F));

		PartDefinition cube_r21 = rps.addOrReplaceChild("cube_r21", CubeListBuilder.create().texOffs(12, 55).addBox(-1.3635F, -1.0F, -5.0972F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -16.0F, -0.1F, -0.598F, 1.2573F, -0.575F));

		PartDefinition cube_r22 = rps.addOrReplaceChild("cube_r22", CubeListBuilder.create().texOffs(54, 43).addBox(-1.8558F, -1.0F, -5.1509F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -16.0F, -0.1F, -2.458F, 1.2923F, -2.4771F));

		// Two 9 by 2 by 1 boxes span z 1.9 to 2.9 and -2.9 to -1.9, one on each side of the pivot,
		// and tilt together. Each box uses 2 × (1 + 9) = 20 texture columns and 1 + 2 = 3 rows, so
		// the regions at rows 0 and 3 of column 16 sit side by side.
		PartDefinition cube_r23 = rps.addOrReplaceChild("cube_r23", CubeListBuilder.create().texOffs(16, 3).addBox(-4.5F, -1.0F, 1.9F, 9.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(16, 0).addBox(-4.5F, -1.0F, -2.9F, 9.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -16.0F, -0.1F, -0.1745F, 0.0F, 0.0F));

		// cube_r24 to cube_r28 mirror cube_r29 to cube_r33: pivot x and the y and z rotations
		// change sign, and a 1-wide box starting at -1.0 starts at 0.0 on the other side.
		PartDefinition cube_r24 = rps.addOrReplaceChild("cube_r24", CubeListBuilder.create().texOffs(8, 50).addBox(-1.0F, -7.1F, 0.375F, 1.0F, 7.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.9068F, -22.686F, 3.2453F, 3.1165F, -0.071F, 0.2087F));

		// The 2 by 2 by 1 boxes stack down column 60. Each takes 2 × (1 + 2) = 6 columns and 3
		// rows, so this one fills rows 16 to 18, cube_r27 starts at row 19, and cube_r30 and
		// cube_r32 take rows 13 and 10.
		PartDefinition cube_r25 = rps.addOrReplaceChild("cube_r25", CubeListBuilder.create().texOffs(60, 16).addBox(-1.0F, -2.0F, 0.0F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.561F, -24.6398F, 2.6856F, -2.9245F, -0.3013F, 0.002F));

		PartDefinition cube_r26 = rps.addOrReplaceChild("cube_r26", CubeListBuilder.create().texOffs(32, 50).addBox(-1.0F, -4.4604F, -0.8076F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(3.8931F, -24.0299F, -1.6041F, -1.6155F, -0.3013F, 0.002F));

		PartDefinition cube_r27 = rps.addOrReplaceChild("cube_r27", CubeListBuilder.create().texOffs(60, 19).addBox(-1.0F, -0.5396F, -0.8076F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(3.8931F, -24.0299F, -1.6041F, -0.4375F, -0.3013F, 0.002F));

		PartDefinition cube_r28 = rps.addOrReplaceChild("cube_r28", CubeListBuilder.create().texOffs(46, 55).addBox(-0.5F, -6.9F, -1.0F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.0F, -16.0F, -2.0F, -0.0448F, -0.3013F, 0.002F));

		PartDefinition cube_r29 = rps.addOrReplaceChild("cube_r29", CubeListBuilder.create().texOffs(48, 47).addBox(0.0F, -7.1F, 0.375F, 1.0F, 7.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.9068F, -22.686F, 3.2453F, 3.1165F, 0.071F, -0.2087F));

		PartDefinition cube_r30 = rps.addOrReplaceChild("cube_r30", CubeListBuilder.create().texOffs(60, 13).addBox(-1.0F, -2.0F, 0.0F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.561F, -24.6398F, 2.6856F, -2.9245F, 0.3013F, -0.002F));

		PartDefinition cube_r31 = rps.addOrReplaceChild("cube_r31", CubeListBuilder.create().texOffs(48, 41).addBox(-1.0F, -4.4604F, -0.8076F, 2.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.8931F, -24.0299F, -1.6041F, -1.6155F, 0.3013F, -0.002F));

		PartDefinition cube_r32 = rps.addOrReplaceChild("cube_r32", CubeListBuilder.create().texOffs(60, 10).addBox(-1.0F, -0.5396F, -0.8076F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.8931F, -24.0299F, -1.6041F, -0.4375F, 0.3013F, -0.002F));

		PartDefinition cube_r33 = rps.addOrReplaceChild("cube_r33", CubeListBuilder.create().texOffs(28, 51).addBox(-0.5F, -6.9F, -1.0F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.0F, -16.0F, -2.0F, -0.0448F, 0.3013F, -0.002F));

		// Every texOffs plus its box layout must fit inside this 128 by 128 size. For example, the
		// region at 60, 16 ends at column 66, row 19.
		return LayerDefinition.create(meshdefinition, 128, 128);
	}
	/**
	 * No pose is changed here, so every part keeps its definition pose whatever the head or limbs
	 * do.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		// The root passes each child its own pose on top of the parent's.
		rps.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
