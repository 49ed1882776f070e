/*
 * Defines an entity model with five sibling parts, one body, two arms and two legs.
 * createBodyLayer builds them, the constructor fetches each by name from the baked root, and
 * renderToBuffer draws them in a fixed order.
 */
package net.welratra.tacticalgear.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * Geometry is blank because the model art is missing: every part is an empty pivot with no
 * cubes, so the model draws nothing until the real mesh is added in createBodyLayer.
 */
public class Modelarctic_base<T extends Entity> extends EntityModel<T> {
    /**
     * The layer is keyed by this id plus the layer name main. The same location must be used when
     * the definition is registered and when the root for this constructor is baked. The namespace
     * literal equals TacticalGear.MOD_ID.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("caps_awim_tactical_gear_rework", "modelarctic_base"), "main");
    public final ModelPart armorBody;
    public final ModelPart armorRightArm;
    public final ModelPart armorLeftArm;
    public final ModelPart armorRightLeg;
    public final ModelPart armorLeftLeg;

    public Modelarctic_base(ModelPart root) {
        // getChild throws if a name is absent, so each of these five names must match one added in
        // createBodyLayer character for character.
        this.armorBody = root.getChild("armorBody");
        this.armorRightArm = root.getChild("armorRightArm");
        this.armorLeftArm = root.getChild("armorLeftArm");
        this.armorRightLeg = root.getChild("armorRightLeg");
        this.armorLeftLeg = root.getChild("armorLeftLeg");
    }

    /**
     * All five parts are direct children of the root, so none inherits another's pose. Every pivot
     * is at the origin with no rotation, and the 64 by 64 size is what any cube UVs would be
     * measured against. addOrReplaceChild replaces a child of the same name, so the names must
     * stay distinct.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        partdefinition.addOrReplaceChild("armorBody", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));
        partdefinition.addOrReplaceChild("armorRightArm", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));
        partdefinition.addOrReplaceChild("armorLeftArm", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));
        partdefinition.addOrReplaceChild("armorRightLeg", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));
        partdefinition.addOrReplaceChild("armorLeftLeg", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));

        return LayerDefinition.create(meshdefinition, 64, 64);
    }

    /**
     * Empty, so no part swings with the wearer's limbs or turns with the body. The entity argument
     * is never read.
     */
    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    /**
     * Drawn body, right arm, left arm, right leg, left leg, each with the same light, overlay and
     * packed color.
     */
    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
        armorBody.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
        armorRightArm.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
        armorLeftArm.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
        armorRightLeg.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
        armorLeftLeg.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
    }
}
