package net.welratra.tacticalgear.armor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.welratra.tacticalgear.TacticalGear;
import net.welratra.tacticalgear.registry.ArmorCatalog;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;

/**
 * A helmet's attachments (the night-vision module {@code has_nvg}/{@code nvg_active}/{@code nvg_module}
 * and the gas-mask module {@code has_gas_mask}/{@code gas_mask_module}).
 * <p>
 * Most modular helmets present four item variants: bare, NVG, gas mask and both.
 * Choosing a combination swaps to the matching item and stores the module stacks in its custom data.
 * <p>
 * Integrated helmets always have both modules; no swap happens and {@code nvg_active}
 * only tracks whether the NVG is switched on.
 */
public final class HelmetModules {
	/**
	 * Keys inside the custom data component. Saved stacks carry them, so renaming one orphans
	 * existing data.
	 */
	public static final String HAS_NVG = "has_nvg";
	public static final String HAS_GAS_MASK = "has_gas_mask";
	public static final String NVG_ACTIVE = "nvg_active";
	public static final String NVG_MODULE = "nvg_module";
	public static final String GAS_MASK_MODULE = "gas_mask_module";

	/** One helmet's attachment variants */
	private record Variants(String none, String nvg, String gas, String both) {
		/**
		 * Checks run from both modules down to none, so both flags select "both" before either
		 * single variant.
		 */
		String pick(boolean hasNvg, boolean hasGasMask) {
			if (hasNvg && hasGasMask) {
				return this.both;
			}

			if (hasNvg) {
				return this.nvg;
			}

			if (hasGasMask) {
				return this.gas;
			}

			return this.none;
		}
	}

	/** Every modular KZ helmet family */
	private static final Map<String, Variants> VARIANT_TABLE = Map.of(
			key(ArmorCatalog.Family.STRELOK, ArmorCatalog.ArmorClass.KZ2),
			new Variants("svdartwostrelok", "ak_2_strelokfull", "svdaronestrelok", "ak_1strelokfull"),
			key(ArmorCatalog.Family.STRELOK, ArmorCatalog.ArmorClass.KZ1),
			new Variants("kzonesvdartwokbsstrelok", "kzoneaktwostrelok", "kzonesvdaronekbsgunslinger", "kzoneakonestrelok"),
			key(ArmorCatalog.Family.MARINE, ArmorCatalog.ArmorClass.KZ2),
			new Variants("monemorpeh", "aktwomorpeh", "svdaronemorpeh", "morpehakone"),
			key(ArmorCatalog.Family.MARINE, ArmorCatalog.ArmorClass.KZ1),
			new Variants("kzonemulticamsvdartwo", "kzonemulticamaktwo", "kzonemulticammone", "kzonemulticamakone"));

	/** Modular helmets outside the KZ families, listed by their variant IDs */
	private static final List<Variants> ID_VARIANTS = List.of(
			new Variants("bdlv_119", "bdexfilbmnvg", "bdexfilbmgm", "bdexfilbmgmnvg"));

	/** The exoskeleton helmets with built-in modules (no item variants) */
	private static final Set<String> INTEGRATED_HELMETS = Set.of("heavyexoskeleton_helmet", "heavyexoskeletone_helmet");

	/**
	 * All four IDs of a set map to the same record, so any variant finds its siblings. If an ID
	 * appears in two sets, the last one registered wins.
	 */
	private static final Map<String, Variants> VARIANT_BY_BASE = new HashMap<>();

	static {
		for (Variants set : VARIANT_TABLE.values()) {
			register(set);
		}

		for (Variants set : ID_VARIANTS) {
			register(set);
		}

		for (String helmet : INTEGRATED_HELMETS) {
			// Strips the slot suffix, so "heavyexoskeleton_helmet" becomes base
			// "heavyexoskeleton".
			String base = helmet.substring(0, helmet.length() - "_helmet".length());

			// A table entry without a catalog helmet fails class initialisation at once, rather
			// than producing air swaps later.
			if (!catalogHasHelmet(base)) {
				throw new IllegalStateException("Integrated helmet without a helmet item: " + helmet);
			}
		}
	}

	private static void register(Variants set) {
		for (String base : new String[]{set.none(), set.nvg(), set.gas(), set.both()}) {
			if (!catalogHasHelmet(base)) {
				throw new IllegalStateException("Helmet module variant without a helmet item: " + base);
			}

			VARIANT_BY_BASE.put(base, set);
		}
	}

	/** Whether the shared catalog knows a helmet item with this base ID */
	private static boolean catalogHasHelmet(String base) {
		// The first set with a matching ID decides, and SETS are searched before PLAIN_SETS.
		for (ArmorCatalog.SetDef set : ArmorCatalog.SETS) {
			if (set.id().equals(base)) {
				return set.has(ArmorItem.Type.HELMET);
			}
		}

		for (ArmorCatalog.PlainSet set : ArmorCatalog.PLAIN_SETS) {
			if (set.id().equals(base)) {
				return set.has(ArmorItem.Type.HELMET);
			}
		}

		return false;
	}

	/**
	 * Builds table keys such as "STRELOK/KZ2".
	 */
	private static String key(ArmorCatalog.Family family, ArmorCatalog.ArmorClass armorClass) {
		return family.name() + "/" + armorClass.name();
	}

	private HelmetModules() {
	}

	/** A module helmet's full attachment picture (which modules, and whether the NVG is on) */
	public record State(boolean nvg, boolean gasMask, boolean active) {
		public static final State NONE = new State(false, false, false);

		public boolean any() {
			return this.nvg || this.gasMask;
		}
	}

	/** The base item ID of a mod helmet, null when {@code stack} isn't one */
	@Nullable
	private static String baseId(ItemStack stack) {
		if (!(stack.getItem() instanceof ArmorItem)) {
			return null;
		}

		ResourceLocation key = BuiltInRegistries.ITEM.getKey(stack.getItem());

		if (!"caps_awim_tactical_gear_rework".equals(key.getNamespace())) {
			return null;
		}

		String path = key.getPath();
		return path.endsWith("_helmet") ? path.substring(0, path.length() - "_helmet".length()) : null;
	}

	/** The variant set for a modular helmet, {@code null} for anything else */
	@Nullable
	private static Variants variantsOf(ItemStack stack) {
		String base = baseId(stack);
		return base == null ? null : VARIANT_BY_BASE.get(base);
	}

	/** Whether this helmet has its modules integrated */
	public static boolean isIntegrated(ItemStack stack) {
		if (stack.isEmpty()) {
			return false;
		}

		ResourceLocation key = BuiltInRegistries.ITEM.getKey(stack.getItem());
		// Unlike baseId, this does not require an ArmorItem.
		return "caps_awim_tactical_gear_rework".equals(key.getNamespace()) && INTEGRATED_HELMETS.contains(key.getPath());
	}

	/** Whether {@code stack} is a helmet whose attachments can be changed */
	public static boolean supportsModules(ItemStack stack) {
		return isIntegrated(stack) || variantsOf(stack) != null;
	}

	/** The attachment state; integrated helmets always report both modules, with "nvg_active" read from their tag */
	public static State state(ItemStack stack) {
		// customData returns a copy, or an empty tag when the stack has no custom data.
		CompoundTag tag = customData(stack);

		if (isIntegrated(stack)) {
			return new State(true, true, tag.getBoolean(NVG_ACTIVE));
		}

		boolean nvg = tag.getBoolean(HAS_NVG);
		boolean gasMask = tag.getBoolean(HAS_GAS_MASK);

		// The flags win when either is set; stored modules are then not consulted.
		if (!nvg && !gasMask) {
			/* No flags: fall back to stored module stacks, then to the helmet's own variant */
			nvg = tag.contains(NVG_MODULE);
			gasMask = tag.contains(GAS_MASK_MODULE);
		}

		// With no flags and no stored modules, a modular helmet that is its set's NVG, gas or both
		// variant still reports those modules.
		if (!nvg && !gasMask) {
			Variants set = variantsOf(stack);
			String base = baseId(stack);

			if (set != null && base != null) {
				nvg = base.equals(set.nvg()) || base.equals(set.both());
				gasMask = base.equals(set.gas()) || base.equals(set.both());
			}
		}

		return new State(nvg, gasMask, tag.getBoolean(NVG_ACTIVE));
	}

	/** The stored NVG sample (only the persisted module samples qualify — open variant ids don't) */
	public static ItemStack nvgModule(ItemStack stack, HolderLookup.Provider registries) {
		return readModule(stack, NVG_MODULE, registries);
	}

	/** The stored gas-mask sample (only the persisted module samples qualify — open variant ids don't) */
	public static ItemStack gasMaskModule(ItemStack stack, HolderLookup.Provider registries) {
		return readModule(stack, GAS_MASK_MODULE, registries);
	}

	/**
	 * Switches the piece to the requested attachments. Modular helmets get the flags and module stacks
	 * written and are swapped to the matching variant item. Integrated helmets are returned as a copy.
	 */
	public static ItemStack withModules(ItemStack stack, boolean hasNvg, boolean hasGasMask, ItemStack nvgModuleStack,
			ItemStack gasMaskModuleStack, HolderLookup.Provider registries) {
		// Integrated helmets ignore the requested flags and module stacks.
		if (isIntegrated(stack)) {
			return stack.copy();
		}

		Variants set = variantsOf(stack);

		if (set == null) {
			return ItemStack.EMPTY;
		}

		String targetId = set.pick(hasNvg, hasGasMask);
		Item targetItem = BuiltInRegistries.ITEM.get(TacticalGear.id(targetId + "_helmet"));

		if (targetItem == Items.AIR) {
			return ItemStack.EMPTY;
		}

		// Module stacks for absent modules are passed as EMPTY; writeState removes their keys
		// regardless.
		ItemStack tuned = writeState(stack, hasNvg, hasGasMask,
				hasNvg ? nvgModuleStack : ItemStack.EMPTY,
				hasGasMask ? gasMaskModuleStack : ItemStack.EMPTY, registries);

		// No swap is needed when the current item already matches the requested combination.
		if (tuned.is(targetItem)) {
			return tuned;
		}

		return VariantSwap.swap(tuned, targetItem);
	}

	/**
	 * A copy of the helmet with the attachment flags and module samples updated;
	 * "nvg_active" survives only with an installed NVG.
	 */
	public static ItemStack writeState(ItemStack stack, boolean hasNvg, boolean hasGasMask,
			ItemStack nvgModuleStack, ItemStack gasMaskModuleStack, HolderLookup.Provider registries) {
		ItemStack result = stack.copy();
		CompoundTag tag = customData(result);
		// Read before the NVG keys change, so the on state can carry over.
		boolean active = tag.getBoolean(NVG_ACTIVE);

		if (hasNvg) {
			tag.putBoolean(HAS_NVG, true);

			// An empty module stack keeps any previously stored module.
			if (!nvgModuleStack.isEmpty()) {
				tag.put(NVG_MODULE, nvgModuleStack.save(registries));
			}
		} else {
			tag.remove(HAS_NVG);
			tag.remove(NVG_MODULE);
		}

		if (hasGasMask) {
			tag.putBoolean(HAS_GAS_MASK, true);

			if (!gasMaskModuleStack.isEmpty()) {
				tag.put(GAS_MASK_MODULE, gasMaskModuleStack.save(registries));
			}
		} else {
			tag.remove(HAS_GAS_MASK);
			tag.remove(GAS_MASK_MODULE);
		}

		// Removing the NVG also switches it off.
		if (hasNvg && active) {
			tag.putBoolean(NVG_ACTIVE, true);
		} else {
			tag.remove(NVG_ACTIVE);
		}

		// Dropping the component when the tag is empty leaves no empty custom data behind.
		if (tag.isEmpty()) {
			result.remove(DataComponents.CUSTOM_DATA);
		} else {
			result.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
		}

		return result;
	}

	/** Toggles whether the night-vision module is active */
	public static ItemStack toggleNvg(ItemStack stack) {
		// Unsupported or NVG-less helmets get the same instance back, not a copy.
		if (!supportsModules(stack)) {
			return stack;
		}

		State state = state(stack);

		if (!state.nvg()) {
			return stack;
		}

		ItemStack result = stack.copy();
		CompoundTag tag = customData(result);

		// "Off" is stored by removing the key, never by writing false.
		if (state.active()) {
			tag.remove(NVG_ACTIVE);
		} else {
			tag.putBoolean(NVG_ACTIVE, true);
		}

		if (tag.isEmpty()) {
			result.remove(DataComponents.CUSTOM_DATA);
		} else {
			result.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
		}

		return result;
	}

	private static ItemStack readModule(ItemStack stack, String key, HolderLookup.Provider registries) {
		CompoundTag tag = customData(stack);

		if (!tag.contains(key)) {
			return ItemStack.EMPTY;
		}

		// Decodes the stored stack with the given registries; a key absent from the tag yields
		// EMPTY above.
		return ItemStack.parseOptional(registries, tag.getCompound(key));
	}

	private static CompoundTag customData(ItemStack stack) {
		return stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
	}
}
