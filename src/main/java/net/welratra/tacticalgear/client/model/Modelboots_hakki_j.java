/*
 * Defines an entity model with two sibling parts, left and rght, that createBodyLayer builds, the
 * constructor fetches by those exact names and renderToBuffer draws in turn.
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
public class Modelboots_hakki_j<T extends Entity> extends EntityModel<T> {
    /**
     * The layer is keyed by this id plus the layer name main. The same location must be used when
     * the definition is registered and when the root for the constructor is baked. The namespace
     * literal equals TacticalGear.MOD_ID.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("caps_awim_tactical_gear_rework", "modelboots_hakki_j"), "main");
    public final ModelPart left;
    public final ModelPart rght;

    public Modelboots_hakki_j(ModelPart root) {
        // getChild throws if a name is absent. The names are matched as written, so rght here and
        // in createBodyLayer must stay spelled alike.
        this.left = root.getChild("left");
        this.rght = root.getChild("rght");
    }

    /**
     * Both parts are root children with origin pivots, so neither inherits the other's pose. The
     * texture size is 64 by 64.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        partdefinition.addOrReplaceChild("left", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));
        partdefinition.addOrReplaceChild("rght", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));

        return LayerDefinition.create(meshdefinition, 64, 64);
    }

    /**
     * Empty, so neither part follows the wearer's legs. The entity argument is never read.
     */
    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    /**
     * left is drawn first, then rght, each with the same light, overlay and packed color.
     */
    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
        left.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
        rght.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
    }
}
