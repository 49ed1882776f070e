/*
 * Builds and draws a fixed, unanimated entity mesh: one Body group holding thirty-one rotated
 * child parts, each made of boxes textured from a 128-by-128 sheet. The static createBodyLayer
 * method describes the geometry as a LayerDefinition, and the constructor expects the root of the
 * ModelPart tree baked from that definition, from which it keeps only the Body child. Rendering
 * walks from Body through all its children using the pose, light, overlay and color the caller
 * passes in. setupAnim changes nothing, so every frame draws the same shape in the same place.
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

/**
 * The type parameter only satisfies EntityModel; no method reads the entity, so the same geometry
 * serves any Entity subtype.
 */
public class Modeltarkovtree<T extends Entity> extends EntityModel<T> {
    /**
     * Key that ties this model to its layer definition; the same key must be used wherever
     * createBodyLayer is registered and baked, so the root handed to the constructor has this
     * file's part tree.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("caps_awim_tactical_gear_rework", "modeltarkovtree"), "main");
    /**
     * Public and final, so callers can reach the baked Body part directly; rendering goes only
     * through this field, so parts outside Body would never be drawn.
     */
    public final ModelPart Body;

    /**
     * The root must come from baking createBodyLayer's mesh. The child name "Body" has to match
     * the name used there exactly, because ModelPart lookup by name fails when no such child
     * exists.
     */
    public Modeltarkovtree(ModelPart root) {
        this.Body = root.getChild("Body");
    }

    /**
     * Declares the geometry only and never touches an entity or renderer. Coordinates are in model
     * units of one texture pixel, and each child's offset is measured from its parent's pivot.
     * Rotation angles are in radians, so 1.5708 is a quarter turn and 0.3927 is an eighth of that
     * half-turn, about 22.5 degrees.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        // Body sits at the root origin with no rotation, so each child's offset below is
        // effectively measured from the model origin.
        PartDefinition Body = partdefinition.addOrReplaceChild("Body", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));

        // The mirror() call flips how the texture is mapped onto the next box, and mirror(false)
        // right after it resets the flag, so mirroring applies box by box. This part is the
        // right-hand twin of cube_r8. Its offset x is 4.0002 against -4.0002 there, and its y
        // rotation is -0.3927 against 0.3927, which reflects the same pose across the x = 0 plane.
        PartDefinition cube_r1 = Body.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(9, 122).mirror().addBox(-1.25F, -3.25F, -1.25F, 0.5F, 0.5F, 3.25F, new CubeDeformation(0.0F)).mirror(false)
        .texOffs(18, 121).mirror().addBox(-2.0F, -2.75F, -1.5F, 2.0F, 1.05F, 3.0F, new CubeDeformation(0.0F)).mirror(false)
        .texOffs(0, 108).mirror().addBox(-2.0F, -1.75F, -2.25F, 2.0F, 1.25F, 4.0F, new CubeDeformation(0.0F)).mirror(false)
        .texOffs(19, 117).mirror().addBox(-2.0F, -0.5F, -1.5F, 3.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).mirror(false)
        .texOffs(9, 122).mirror().addBox(-1.25F, -3.25F, -1.25F, 0.5F, 0.5F, 3.25F, new CubeDeformation(0.0F)).mirror(false)
        .texOffs(18, 121).mirror().addBox(-2.0F, -2.75F, -1.5F, 2.0F, 1.05F, 3.0F, new CubeDeformation(0.0F)).mirror(false)
        .texOffs(0, 108).mirror().addBox(-2.0F, -1.75F, -2.25F, 2.0F, 1.25F, 4.0F, new CubeDeformation(0.0F)).mirror(false)
        .texOffs(19, 117).mirror().addBox(-2.0F, -0.5F, -1.5F, 3.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).mirror(false), PartPose.offsetAndRotation(4.0002F, 8.1954F, -2.6654F, 1.5708F, -0.3927F, 0.0F));

        // The box is 0.025 units thick, almost a flat plate. Rotating it by -1.5708 about z stands
        // that plate on its edge.
        PartDefinition cube_r2 = Body.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(20, 113).addBox(-1.0F, -0.5F, -1.5F, 2.0F, 0.025F, 3.0F, new CubeDeformation(0.0F))
        .texOffs(20, 113).addBox(-1.0F, -0.5F, -1.5F, 2.0F, 0.025F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.9654F, 6.9704F, -0.7446F, 0.0F, 1.2654F, -1.5708F));

        // Rotating a quarter turn about y and then a quarter turn the other way about z turns the
        // box's long x extent into a vertical run. Its placement just below and behind cube_r2
        // keeps the two parts side by side.
        PartDefinition cube_r3 = Body.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(10, 113).addBox(-3.0F, -1.0F, -1.25F, 2.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
        .texOffs(10, 113).addBox(-3.0F, -1.0F, -1.25F, 2.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-6.3654F, 8.4704F, -2.7446F, 0.0F, 1.5708F, -1.5708F));

        // Parts cube_r4 through cube_r7 reuse the same 1.5-by-0.75-by-1.5 box and texture offset
        // (2, 98). Only their pivots and rotations differ, which scatters identical small pieces
        // across both sides of the model.
        PartDefinition cube_r4 = Body.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(2, 98).mirror().addBox(-0.75F, -0.375F, -0.75F, 1.5F, 0.75F, 1.5F, new CubeDeformation(0.0F)).mirror(false)
        .texOffs(2, 98).mirror().addBox(-0.75F, -0.375F, -0.75F, 1.5F, 0.75F, 1.5F, new CubeDeformation(0.0F)).mirror(false), PartPose.offsetAndRotation(5.7362F, 5.8605F, -0.6158F, 0.0F, -0.1309F, -1.5708F));

        // The box starts at its pivot (0, -0.375, 0) instead of being centered on it. That is why
        // cube_r5 and cube_r7 need different rotations from their mirrored twins to land in
        // comparable spots.
        PartDefinition cube_r5 = Body.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(2, 98).addBox(0.0F, -0.375F, 0.0F, 1.5F, 0.75F, 1.5F, new CubeDeformation(0.0F))
        .texOffs(2, 98).addBox(0.0F, -0.375F, 0.0F, 1.5F, 0.75F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.6997F, 6.4454F, -0.0504F, -3.1416F, 1.4399F, 1.5708F));

        PartDefinition cube_r6 = Body.addOrReplaceChild("cube_r6", CubeListBuilder.create().texOffs(2, 98).mirror().addBox(-0.75F, -0.375F, -0.75F, 1.5F, 0.75F, 1.5F, new CubeDeformation(0.0F)).mirror(false)
        .texOffs(2, 98).mirror().addBox(-0.75F, -0.375F, -0.75F, 1.5F, 0.75F, 1.5F, new CubeDeformation(0.0F)).mirror(false), PartPose.offsetAndRotation(5.3862F, 5.8605F, -2.8158F, -0.3957F, -0.1209F, -1.5205F));

        PartDefinition cube_r7 = Body.addOrReplaceChild("cube_r7", CubeListBuilder.create().texOffs(2, 98).addBox(0.0F, -0.375F, 0.0F, 1.5F, 0.75F, 1.5F, new CubeDeformation(0.0F))
        .texOffs(2, 98).addBox(0.0F, -0.375F, 0.0F, 1.5F, 0.75F, 1.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.1997F, 6.4454F, -3.8004F, 1.6248F, 0.3892F, 0.1415F));

        // Left-hand twin of cube_r1. Two of its boxes, at texture offsets (14, 106) and (8, 107),
        // are unique to this side, so the two halves are not exact copies of each other.
        PartDefinition cube_r8 = Body.addOrReplaceChild("cube_r8", CubeListBuilder.create().texOffs(14, 106).addBox(0.25F, -2.1F, 0.75F, 0.5F, 0.25F, 1.5F, new CubeDeformation(0.0F))
        .texOffs(8, 107).addBox(0.0F, -2.25F, -2.25F, 1.0F, 0.5F, 3.0F, new CubeDeformation(0.0F))
        .texOffs(0, 108).addBox(0.0F, -1.75F, -2.25F, 2.0F, 1.25F, 4.0F, new CubeDeformation(0.0F))
        .texOffs(19, 117).addBox(-1.0F, -0.5F, -1.5F, 3.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
        .texOffs(14, 106).addBox(0.25F, -2.1F, 0.75F, 0.5F, 0.25F, 1.5F, new CubeDeformation(0.0F))
        .texOffs(8, 107).addBox(0.0F, -2.25F, -2.25F, 1.0F, 0.5F, 3.0F, new CubeDeformation(0.0F))
        .texOffs(0, 108).addBox(0.0F, -1.75F, -2.25F, 2.0F, 1.25F, 4.0F, new CubeDeformation(0.0F))
        .texOffs(19, 117).addBox(-1.0F, -0.5F, -1.5F, 3.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.0002F, 8.1954F, -2.6654F, 1.5708F, 0.3927F, 0.0F));

        PartDefinition cube_r9 = Body.addOrReplaceChild("cube_r9", CubeListBuilder.create().texOffs(12, 108).addBox(-0.75F, -1.5F, -2.0F, 2.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
        .texOffs(0, 108).addBox(-0.75F, -0.5F, -2.0F, 2.0F, 1.25F, 4.0F, new CubeDeformation(0.0F))
        .texOffs(12, 108).addBox(-0.75F, -1.5F, -2.0F, 2.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
        .texOffs(0, 108).addBox(-0.75F, -0.5F, -2.0F, 2.0F, 1.25F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.6154F, 8.4704F, -2.7446F, 1.5708F, 1.1781F, 0.0F));

        // cube_r10 and cube_r11 share the pivot (3.5751, 5.5938, -3.998) but have slightly
        // different rotations. Sharing one pivot makes the two boxes turn about a single point and
        // keeps them joined.
        PartDefinition cube_r10 = Body.addOrReplaceChild("cube_r10", CubeListBuilder.create().texOffs(4, 104).mirror().addBox(-0.6739F, -0.375F, -1.0766F, 1.5F, 0.75F, 1.0F, new CubeDeformation(0.0F)).mirror(false)
        .texOffs(4, 104).mirror().addBox(-0.6739F, -0.375F, -1.0766F, 1.5F, 0.75F, 1.0F, new CubeDeformation(0.0F)).mirror(false), PartPose.offsetAndRotation(3.5751F, 5.5938F, -3.998F, -1.5708F, 0.3927F, -3.1416F));

        PartDefinition cube_r11 = Body.addOrReplaceChild("cube_r11", CubeListBuilder.create().texOffs(3, 103).mirror().addBox(-0.7248F, -0.35F, -0.4189F, 1.5F, 0.7F, 2.0F, new CubeDeformation(0.0F)).mirror(false)
        .texOffs(3, 103).mirror().addBox(-0.7248F, -0.35F, -0.4189F, 1.5F, 0.7F, 2.0F, new CubeDeformation(0.0F)).mirror(false), PartPose.offsetAndRotation(3.5751F, 5.5938F, -3.998F, -1.499F, 0.3864F, -2.953F));

        PartDefinition cube_r12 = Body.addOrReplaceChild("cube_r12", CubeListBuilder.create().texOffs(3, 103).addBox(0.025F, -0.35F, -0.2F, 1.5F, 0.7F, 2.0F, new CubeDeformation(0.0F))
        .texOffs(3, 103).addBox(0.025F, -0.35F, -0.2F, 1.5F, 0.7F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.6912F, 5.6704F, -2.2348F, 1.9678F, 1.1429F, 0.4318F));

        PartDefinition cube_r13 = Body.addOrReplaceChild("cube_r13", CubeListBuilder.create().texOffs(4, 104).addBox(-0.5F, -0.25F, 2.0F, 1.5F, 0.75F, 1.0F, new CubeDeformation(0.0F))
        .texOffs(4, 104).addBox(-0.5F, -0.25F, 2.0F, 1.5F, 0.75F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.6154F, 8.6704F, -2.7446F, 1.5708F, 1.1781F, 0.0F));

        // Right-hand twin of cube_r16. The offsets are 5.1154 against -5.1154, and the y and z
        // rotations have opposite signs, so the pair meets symmetrically across x = 0.
        PartDefinition cube_r14 = Body.addOrReplaceChild("cube_r14", CubeListBuilder.create().texOffs(0, 108).mirror().addBox(1.0F, -1.25F, -2.25F, 2.0F, 1.25F, 4.0F, new CubeDeformation(0.0F)).mirror(false)
        .texOffs(19, 117).mirror().addBox(0.0F, 0.0F, -1.5F, 3.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).mirror(false)
        .texOffs(0, 108).mirror().addBox(1.0F, -1.25F, -2.25F, 2.0F, 1.25F, 4.0F, new CubeDeformation(0.0F)).mirror(false)
        .texOffs(19, 117).mirror().addBox(0.0F, 0.0F, -1.5F, 3.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).mirror(false), PartPose.offsetAndRotation(5.1154F, 8.2204F, -2.7446F, 0.0F, -1.5708F, 1.5708F));

        PartDefinition cube_r15 = Body.addOrReplaceChild("cube_r15", CubeListBuilder.create().texOffs(0, 108).mirror().addBox(-1.25F, -0.5F, -2.0F, 2.0F, 1.25F, 4.0F, new CubeDeformation(0.0F)).mirror(false)
        .texOffs(0, 108).mirror().addBox(-1.25F, -0.5F, -2.0F, 2.0F, 1.25F, 4.0F, new CubeDeformation(0.0F)).mirror(false), PartPose.offsetAndRotation(5.6154F, 8.4704F, -2.7446F, 1.5708F, -1.1781F, 0.0F));

        PartDefinition cube_r16 = Body.addOrReplaceChild("cube_r16", CubeListBuilder.create().texOffs(0, 108).addBox(-3.0F, -1.25F, -2.25F, 2.0F, 1.25F, 4.0F, new CubeDeformation(0.0F))
        .texOffs(19, 117).addBox(-3.0F, 0.0F, -1.5F, 3.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
        .texOffs(0, 108).addBox(-3.0F, -1.25F, -2.25F, 2.0F, 1.25F, 4.0F, new CubeDeformation(0.0F))
        .texOffs(19, 117).addBox(-3.0F, 0.0F, -1.5F, 3.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.1154F, 8.2204F, -2.7446F, 0.0F, 1.5708F, -1.5708F));

        // Its boxes at texture offset (0, 114) differ only in z, starting at -1.25 and 0.25. With
        // a depth of 1.0 each, they span -1.25 to -0.25 and 0.25 to 1.25, which leaves a half-unit
        // gap between them.
        PartDefinition cube_r17 = Body.addOrReplaceChild("cube_r17", CubeListBuilder.create().texOffs(0, 114).mirror().addBox(-3.7F, 0.5F, -1.25F, 2.7F, 0.5F, 1.0F, new CubeDeformation(0.0F)).mirror(false)
        .texOffs(0, 114).mirror().addBox(-3.7F, 0.5F, 0.25F, 2.7F, 0.5F, 1.0F, new CubeDeformation(0.0F)).mirror(false)
        .texOffs(19, 117).mirror().addBox(-1.0F, 0.0F, -1.5F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).mirror(false)
        .texOffs(0, 114).mirror().addBox(-3.7F, 0.5F, -1.25F, 2.7F, 0.5F, 1.0F, new CubeDeformation(0.0F)).mirror(false)
        .texOffs(0, 114).mirror().addBox(-3.7F, 0.5F, 0.25F, 2.7F, 0.5F, 1.0F, new CubeDeformation(0.0F)).mirror(false)
        .texOffs(19, 117).mirror().addBox(-1.0F, 0.0F, -1.5F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).mirror(false), PartPose.offsetAndRotation(2.3437F, 8.2204F, -3.8927F, 1.5708F, 0.0F, 0.0F));

        // The other side's counterpart of cube_r17, but it holds only the 1-by-1-by-3 block and
        // none of the two strips.
        PartDefinition cube_r18 = Body.addOrReplaceChild("cube_r18", CubeListBuilder.create().texOffs(19, 117).addBox(0.0F, 0.0F, -1.5F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F))
        .texOffs(19, 117).addBox(0.0F, 0.0F, -1.5F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.3437F, 8.2204F, -3.8927F, 1.5708F, 0.0F, 0.0F));

        // The rotation of 1.5708 about x turns the box's 6-unit z length into a vertical run.
        // cube_r20 repeats it at x = -3.0002 to make a matching pair.
        PartDefinition cube_r19 = Body.addOrReplaceChild("cube_r19", CubeListBuilder.create().texOffs(22, 121).mirror().addBox(-0.5F, 0.1F, -5.9F, 1.0F, 1.0F, 6.0F, new CubeDeformation(0.0F)).mirror(false)
        .texOffs(22, 121).mirror().addBox(-0.5F, 0.1F, -5.9F, 1.0F, 1.0F, 6.0F, new CubeDeformation(0.0F)).mirror(false), PartPose.offsetAndRotation(3.0002F, 0.8204F, -3.2654F, 1.5708F, 0.0F, 0.0F));

        PartDefinition cube_r20 = Body.addOrReplaceChild("cube_r20", CubeListBuilder.create().texOffs(22, 121).addBox(-0.5F, 0.1F, -5.9F, 1.0F, 1.0F, 6.0F, new CubeDeformation(0.0F))
        .texOffs(22, 121).addBox(-0.5F, 0.1F, -5.9F, 1.0F, 1.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.0002F, 0.8204F, -3.2654F, 1.5708F, 0.0F, 0.0F));

        // cube_r21 through cube_r24 share one texture strip at (0, 115). Their pivots have x =
        // -4.8368 for the first two and 4.8368 for the last two, so they form two mirrored pairs
        // of angled 1-by-1 bars.
        PartDefinition cube_r21 = Body.addOrReplaceChild("cube_r21", CubeListBuilder.create().texOffs(0, 115).mirror().addBox(-4.0F, -1.0F, -1.0F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).mirror(false)
        .texOffs(0, 115).mirror().addBox(-4.0F, -1.0F, -1.0F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).mirror(false), PartPose.offsetAndRotation(-4.8368F, 6.5602F, 1.5007F, 1.4772F, -1.2313F, -1.5471F));

        PartDefinition cube_r22 = Body.addOrReplaceChild("cube_r22", CubeListBuilder.create().texOffs(0, 115).mirror().addBox(0.0F, -1.0F, -1.0F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).mirror(false)
        .texOffs(0, 115).mirror().addBox(0.0F, -1.0F, -1.0F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).mirror(false), PartPose.offsetAndRotation(-4.8368F, 6.5602F, 1.5007F, 0.9633F, -0.6507F, -1.0822F));

        PartDefinition cube_r23 = Body.addOrReplaceChild("cube_r23", CubeListBuilder.create().texOffs(0, 115).addBox(0.0F, -1.0F, -1.0F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
        .texOffs(0, 115).addBox(0.0F, -1.0F, -1.0F, 4.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.8368F, 6.5602F, 1.5007F, 1.4772F, 1.2313F, 1.5471F));

        PartDefinition cube_r24 = Body.addOrReplaceChild("cube_r24", CubeListBuilder.create().texOffs(0, 115).addBox(-3.0F, -1.0F, -1.0F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
        .texOffs(0, 115).addBox(-3.0F, -1.0F, -1.0F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.8368F, 6.5602F, 1.5007F, 0.9633F, 0.6507F, 1.0822F));

        // The largest single box, 8 by 4 by 1, with no rotation. It is placed behind the origin at
        // z 3.4606 and offset 0.025 in x.
        PartDefinition cube_r25 = Body.addOrReplaceChild("cube_r25", CubeListBuilder.create().texOffs(0, 117).addBox(-4.0F, -1.5F, -1.0F, 8.0F, 4.0F, 1.0F, new CubeDeformation(0.0F))
        .texOffs(0, 117).addBox(-4.0F, -1.5F, -1.0F, 8.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.025F, 1.9389F, 3.4606F, 0.0F, 0.0F, 0.0F));

        // cube_r26 through cube_r28 share the pivot (3.2375, -0.1924, 0) and the z tilt 0.2182.
        // They differ in x rotation, taking the values 1.1781, 0 and -1.1781, which fans them
        // around that point. cube_r29 through cube_r31 repeat this at -3.2375 with the z tilt
        // negated.
        PartDefinition cube_r26 = Body.addOrReplaceChild("cube_r26", CubeListBuilder.create().texOffs(14, 125).mirror().addBox(-1.0125F, -2.6188F, -2.2106F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).mirror(false)
        .texOffs(14, 125).mirror().addBox(-1.0125F, -2.6188F, -2.2106F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).mirror(false), PartPose.offsetAndRotation(3.2375F, -0.1924F, 0.0F, 1.1781F, 0.0F, 0.2182F));

        PartDefinition cube_r27 = Body.addOrReplaceChild("cube_r27", CubeListBuilder.create().texOffs(0, 122).mirror().addBox(-0.9875F, -0.8076F, -2.5F, 2.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)).mirror(false)
        .texOffs(0, 122).mirror().addBox(-0.9875F, -0.8076F, -2.5F, 2.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)).mirror(false), PartPose.offsetAndRotation(3.2375F, -0.1924F, 0.0F, 0.0F, 0.0F, 0.2182F));

        PartDefinition cube_r28 = Body.addOrReplaceChild("cube_r28", CubeListBuilder.create().texOffs(14, 125).mirror().addBox(-1.0125F, -2.6188F, 0.2106F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).mirror(false)
        .texOffs(14, 125).mirror().addBox(-1.0125F, -2.6188F, 0.2106F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).mirror(false), PartPose.offsetAndRotation(3.2375F, -0.1924F, 0.0F, -1.1781F, 0.0F, 0.2182F));

        PartDefinition cube_r29 = Body.addOrReplaceChild("cube_r29", CubeListBuilder.create().texOffs(14, 125).addBox(-0.9875F, -2.6188F, 0.2106F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
        .texOffs(14, 125).addBox(-0.9875F, -2.6188F, 0.2106F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.2375F, -0.1924F, 0.0F, -1.1781F, 0.0F, -0.2182F));

        PartDefinition cube_r30 = Body.addOrReplaceChild("cube_r30", CubeListBuilder.create().texOffs(14, 125).addBox(-0.9875F, -2.6188F, -2.2106F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
        .texOffs(14, 125).addBox(-0.9875F, -2.6188F, -2.2106F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.2375F, -0.1924F, 0.0F, 1.1781F, 0.0F, -0.2182F));

        // Center piece of the left fan, matching cube_r27. The box's x start of -1.0125 mirrors
        // the -0.9875 on the right, so both stay centered once the pivots are reflected.
        PartDefinition cube_r31 = Body.addOrReplaceChild("cube_r31", CubeListBuilder.create().texOffs(0, 122).addBox(-1.0125F, -0.8076F, -2.5F, 2.0F, 1.0F, 5.0F, new CubeDeformation(0.0F))
        .texOffs(0, 122).addBox(-1.0125F, -0.8076F, -2.5F, 2.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.2375F, -0.1924F, 0.0F, 0.0F, 0.0F, -0.2182F));

        // Sets the texture sheet to 128 by 128 pixels, and every texOffs must fit inside it. For
        // example, a 3-by-1-by-3 box at (19, 117) uses a block 2*(3+3) = 12 wide and 3+1 = 4 tall,
        // covering x 19 to 31 and y 117 to 121.
        return LayerDefinition.create(meshdefinition, 128, 128);
    }

    /**
     * Left empty, so entity motion, age and head angles never move any part, and the baked pose is
     * the only pose.
     */
    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    /**
     * The color argument is a single packed int passed through unchanged. It and the light and
     * overlay values are whatever the caller computed for this frame.
     */
    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
        // Rendering Body also draws every child added under it in createBodyLayer. Each child's
        // pivot and rotation are applied on top of the incoming poseStack, so the caller must
        // already have positioned that stack.
        Body.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
    }
}
