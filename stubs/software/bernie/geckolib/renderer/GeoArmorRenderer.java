package software.bernie.geckolib.renderer;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.model.GeoModel;

/** Stand-in for GeckoLib's GeoArmorRenderer (library API): a humanoid armour model drawn from a GeckoLib model. */
public class GeoArmorRenderer<T extends Item & GeoItem> extends HumanoidModel<LivingEntity> implements GeoRenderer<T> {
    private final GeoModel<T> model;
    private T animatable;
    private Entity currentEntity;
    private ItemStack currentStack = ItemStack.EMPTY;
    private EquipmentSlot currentSlot;

    public GeoArmorRenderer(GeoModel<T> model) {
        super(emptyRoot());
        this.model = model;
    }

    /**
     * Every humanoid part is empty here, unlike GeckoLib, which starts from the baked vanilla
     * armour layer; only the part names HumanoidModel looks up are present.
     */
    private static ModelPart emptyRoot() {
        Map<String, ModelPart> parts = new LinkedHashMap<>();
        for (String name : List.of("head", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg")) {
            parts.put(name, new ModelPart(List.of(), Map.of()));
        }
        return new ModelPart(List.of(), parts);
    }

    @Override
    public GeoModel<T> getGeoModel() {
        return model;
    }

    @Override
    public T getAnimatable() {
        return animatable;
    }

    public Entity getCurrentEntity() {
        return currentEntity;
    }

    public ItemStack getCurrentStack() {
        return currentStack;
    }

    public EquipmentSlot getCurrentSlot() {
        return currentSlot;
    }

    /** Sets the entity, stack and slot the next draw is for. */
    @SuppressWarnings("unchecked")
    public void prepForRender(@Nullable Entity entity, ItemStack stack, @Nullable EquipmentSlot slot, @Nullable HumanoidModel<?> baseModel) {
        this.currentEntity = entity;
        this.currentStack = stack;
        this.currentSlot = slot;
        // The base model is ignored here, while GeckoLib keeps it to pose the armour bones from
        // the wearer's model when drawing.
        this.animatable = (T) stack.getItem();
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        // The buffer, overlay and colour passed in are unused, and the partial tick is fixed at 1
        // in this stub.
        defaultRender(poseStack, animatable, Minecraft.getInstance().renderBuffers().bufferSource(), 1.0F, packedLight);
    }
}
