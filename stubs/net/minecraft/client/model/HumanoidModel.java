package net.minecraft.client.model;

import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

/** Stand-in for Minecraft's HumanoidModel (host API): head, hat, body, arms and legs; the stand-in does not animate them. */
public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    public final ModelPart head;
    public final ModelPart hat;
    public final ModelPart body;
    public final ModelPart rightArm;
    public final ModelPart leftArm;
    public final ModelPart rightLeg;
    public final ModelPart leftLeg;
    public boolean crouching;

    public HumanoidModel(ModelPart root) {
        this.head = root.getChild("head");
        this.hat = root.getChild("hat");
        this.body = root.getChild("body");
        this.rightArm = root.getChild("right_arm");
        this.leftArm = root.getChild("left_arm");
        this.rightLeg = root.getChild("right_leg");
        this.leftLeg = root.getChild("left_leg");
    }

    protected List<ModelPart> parts() {
        return List.of(head, hat, body, rightArm, leftArm, rightLeg, leftLeg);
    }

    public void setAllVisible(boolean visible) {
        for (ModelPart part : parts()) {
            part.visible = visible;
        }
    }

    /**
     * Leaves every part at its baked pose; Minecraft's HumanoidModel turns the head and swings the
     * arms and legs here.
     */
    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    /**
     * Ignores young; Minecraft's model scales baby parts.
     */
    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        for (ModelPart part : parts()) {
            part.render(poseStack, buffer, packedLight, packedOverlay, color);
        }
    }
}
