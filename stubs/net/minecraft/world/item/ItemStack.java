package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

/**
 * Stand-in for Minecraft's ItemStack (host API): an item, a count, and data components over the
 * item's defaults, saved to and parsed from NBT.
 */
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0, new HashMap<>());

    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Optional<?>> patch;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this(item.asItem(), count, new HashMap<>());
    }

    private ItemStack(Item item, int count, Map<DataComponentType<?>, Optional<?>> patch) {
        this.item = item;
        this.count = count;
        this.patch = patch;
    }

    public boolean isEmpty() {
        return item == null || item == Items.AIR || count <= 0;
    }

    public Item getItem() {
        return isEmpty() ? Items.AIR : item;
    }

    public boolean is(Item other) {
        return getItem() == other;
    }

    public int getCount() {
        return isEmpty() ? 0 : count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void grow(int amount) {
        setCount(count + amount);
    }

    public void shrink(int amount) {
        grow(-amount);
    }

    public ItemStack split(int amount) {
        int taken = Math.min(amount, getCount());
        ItemStack part = copyWithCount(taken);
        shrink(taken);
        return part;
    }

    public ItemStack copy() {
        return isEmpty() ? EMPTY : new ItemStack(item, count, new HashMap<>(patch));
    }

    public ItemStack copyWithCount(int count) {
        if (isEmpty()) {
            return EMPTY;
        }
        ItemStack copy = copy();
        copy.setCount(count);
        return copy;
    }

    // ---- components ------------------------------------------------------------------------

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) {
        if (isEmpty()) {
            return null;
        }
        Optional<?> change = patch.get(type);
        return change != null ? (T) change.orElse(null) : (T) item.prototype(type);
    }

    public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) {
        T value = get(type);
        return value != null ? value : fallback;
    }

    public boolean has(DataComponentType<?> type) {
        return get(type) != null;
    }

    public <T> T set(DataComponentType<? super T> type, T value) {
        T previous = this.<T>getUnchecked(type);
        if (Objects.equals(value, item.prototype(type))) {
            patch.remove(type);
        } else {
            patch.put(type, Optional.ofNullable(value));
        }
        return previous;
    }

    public <T> T remove(DataComponentType<? extends T> type) {
        T previous = get(type);
        if (item.prototype(type) != null) {
            patch.put(type, Optional.empty());
        } else {
            patch.remove(type);
        }
        return previous;
    }

    @SuppressWarnings("unchecked")
    private <T> T getUnchecked(DataComponentType<?> type) {
        return (T) get(type);
    }

    public DataComponentPatch getComponentsPatch() {
        return isEmpty() ? DataComponentPatch.EMPTY : new DataComponentPatch(patch);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void applyComponents(DataComponentPatch changes) {
        for (Map.Entry<DataComponentType<?>, Optional<?>> change : changes.entrySet()) {
            if (change.getValue().isPresent()) {
                set((DataComponentType) change.getKey(), change.getValue().get());
            } else {
                remove(change.getKey());
            }
        }
    }

    // ---- derived state ---------------------------------------------------------------------

    public int getMaxStackSize() {
        return getOrDefault(DataComponents.MAX_STACK_SIZE, 1);
    }

    public boolean isStackable() {
        return getMaxStackSize() > 1 && !isDamageableItem();
    }

    public int getMaxDamage() {
        return getOrDefault(DataComponents.MAX_DAMAGE, 0);
    }

    /**
     * Only the maximum damage counts here; Minecraft also needs a damage component and no
     * unbreakable component.
     */
    public boolean isDamageableItem() {
        return getMaxDamage() > 0;
    }

    public int getDamageValue() {
        return Math.max(0, Math.min(getOrDefault(DataComponents.DAMAGE, 0), getMaxDamage()));
    }

    public void setDamageValue(int damage) {
        set(DataComponents.DAMAGE, Math.max(0, Math.min(damage, getMaxDamage())));
    }

    public boolean isDamaged() {
        return isDamageableItem() && getDamageValue() > 0;
    }

    public ItemEnchantments getEnchantments() {
        return getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
    }

    /**
     * Sets the level exactly; Minecraft's enchant keeps the higher of the old and new level.
     */
    public void enchant(Holder<Enchantment> enchantment, int level) {
        set(DataComponents.ENCHANTMENTS, getEnchantments().withLevel(enchantment, level));
    }

    public boolean isEnchanted() {
        return !getEnchantments().isEmpty();
    }

    /**
     * The glint override component is ignored here; in Minecraft it decides before the item's
     * isFoil.
     */
    public boolean hasFoil() {
        return !isEmpty() && item.isFoil(this);
    }

    public Component getHoverName() {
        // The item name component is skipped here; Minecraft tries it after the custom name.
        Component name = get(DataComponents.CUSTOM_NAME);
        return name != null ? name : getItem().getName(this);
    }

    /** The name line, then what the item adds. */
    public List<Component> getTooltipLines(Item.TooltipContext context, Player player, TooltipFlag flag) {
        // Only the name and the item's own lines; Minecraft also adds enchantments, lore,
        // attributes and, for advanced tooltips, the item id and durability.
        List<Component> lines = new ArrayList<>();
        lines.add(getHoverName());
        getItem().appendHoverText(this, context, lines, flag);
        return lines;
    }

    // ---- use -------------------------------------------------------------------------------

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        return getItem().use(level, player, hand);
    }

    /**
     * Delegates straight to the item; Minecraft's ItemStack.useOn also checks adventure-mode
     * placement rules and awards the use statistic.
     */
    public InteractionResult useOn(UseOnContext context) {
        return getItem().useOn(context);
    }

    // ---- comparison ------------------------------------------------------------------------

    public static boolean isSameItem(ItemStack a, ItemStack b) {
        return a.getItem() == b.getItem();
    }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        return isSameItem(a, b) && (a.isEmpty() && b.isEmpty() || a.getComponentsPatch().equals(b.getComponentsPatch()));
    }

    public static boolean matches(ItemStack a, ItemStack b) {
        return a.getCount() == b.getCount() && isSameItemSameComponents(a, b);
    }

    // ---- NBT -------------------------------------------------------------------------------

    public Tag save(HolderLookup.Provider registries) {
        if (isEmpty()) {
            throw new IllegalStateException("Cannot encode empty ItemStack");
        }
        CompoundTag tag = new CompoundTag();
        tag.putString("id", BuiltInRegistries.ITEM.getKey(item).toString());
        tag.putInt("count", count);
        CompoundTag components = new CompoundTag();
        patch.forEach((type, value) -> {
            if (value.isPresent()) {
                components.put(type.toString(), type.encode(value.get()));
            } else {
                components.put("!" + type, new CompoundTag());
            }
        });
        if (!components.isEmpty()) {
            tag.put("components", components);
        }
        return tag;
    }

    public static ItemStack parseOptional(HolderLookup.Provider registries, CompoundTag tag) {
        // Minecraft logs and returns the empty stack when the id or a component fails to parse;
        // this stub has no such fallback.
        if (tag.isEmpty()) {
            return EMPTY;
        }
        Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(tag.getString("id")));
        ItemStack stack = new ItemStack(item, tag.contains("count") ? tag.getInt("count") : 1);
        CompoundTag components = tag.getCompound("components");
        for (String name : components.getAllKeys()) {
            boolean removed = name.startsWith("!");
            DataComponentType<?> type = DataComponents.BY_NAME.get(removed ? name.substring(1) : name);
            stack.patch.put(type, removed ? Optional.empty() : Optional.of(type.decode(components.get(name), registries)));
        }
        return stack;
    }

    @Override
    public String toString() {
        return getCount() + " " + getItem();
    }
}
