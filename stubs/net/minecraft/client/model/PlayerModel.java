package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

/** Stand-in for Minecraft's PlayerModel (host API): the humanoid parts plus the skin's outer layers. */
public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
    public final ModelPart leftSleeve;
    public final ModelPart rightSleeve;
    public final ModelPart leftPants;
    public final ModelPart rightPants;
    public final ModelPart jacket;

    /**
     * Ignores slim and reads no ear or cloak part, both of which Minecraft's PlayerModel keeps.
     */
    public PlayerModel(ModelPart root, boolean slim) {
        super(root);
        this.leftSleeve = root.getChild("left_sleeve");
        this.rightSleeve = root.getChild("right_sleeve");
        this.leftPants = root.getChild("left_pants");
        this.rightPants = root.getChild("right_pants");
        this.jacket = root.getChild("jacket");
    }

    @Override
    protected List<ModelPart> parts() {
        List<ModelPart> parts = new ArrayList<>(super.parts());
        parts.addAll(List.of(leftSleeve, rightSleeve, leftPants, rightPants, jacket));
        return parts;
    }
}
