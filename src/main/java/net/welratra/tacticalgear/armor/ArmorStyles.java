package net.welratra.tacticalgear.armor;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.welratra.tacticalgear.TacticalGear;
import net.welratra.tacticalgear.registry.ArmorCatalog;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/** A customizable armor piece's style queries/actions, all works via the shared {@link ArmorCatalog} / standalone ItemStacks. */
public final class ArmorStyles {
	/**
	 * Slot suffix of each armor item ID. setOf strips it to find the set ID, and withStyle appends
	 * it to build the target ID. No suffix ends another, so at most one matches a path, whatever
	 * order Map.of iterates in.
	 */
	private static final Map<ArmorItem.Type, String> SUFFIX_BY_TYPE = Map.of(
			ArmorItem.Type.HELMET, "_helmet",
			ArmorItem.Type.CHESTPLATE, "_chestplate",
			ArmorItem.Type.LEGGINGS, "_leggings",
			ArmorItem.Type.BOOTS, "_boots");

	/* Display names per family and class, indexed by each style's styleIndex */
	private static final String[] STRELOK_KZ2 = {"AK-1", "AK-2", "M-1", "M-2", "SVD-AR-1", "SVD-AR-2"};

	private static final String[] STRELOK_KZ1 = {"AK-1", "AK-2", "SVD-AR-1", "SVD-AR-2", "M-1", "M-2"};

	private static final String[] MARINE_KZ2 = {"M-1", "M-2", "AK-1", "AK-2", "SVD-AR-1", "SVD-AR-2"};

	private static final String[] MARINE_KZ1 = {"M-1", "M-2", "AK-1", "AK-2", "SVD-AR-1", "SVD-AR-2"};

	private static final String[] EXOSKELETON = {"Standard Exoskeleton", "Light Exoskeleton"};

	/**
	 * Set ID to style set, filled once at class load. A later set with a duplicate ID replaces the
	 * earlier one.
	 */
	private static final Map<String, ArmorCatalog.SetDef> BY_ID = new HashMap<>();

	static {
		for (ArmorCatalog.SetDef set : ArmorCatalog.STYLE_SETS) {
			BY_ID.put(set.id(), set);
		}
	}

	private ArmorStyles() {
	}

	/** Resolves one of the customizable variants (particular looks) back to its style set */
	@Nullable
	public static ArmorCatalog.SetDef setOf(ItemStack stack) {
		if (!(stack.getItem() instanceof ArmorItem)) {
			return null;
		}

		ResourceLocation key = BuiltInRegistries.ITEM.getKey(stack.getItem());

		// Armor from other namespaces never resolves, even when its path matches a set ID plus a
		// suffix.
		if (!"caps_awim_tactical_gear_rework".equals(key.getNamespace())) {
			return null;
		}

		String path = key.getPath();

		for (Map.Entry<ArmorItem.Type, String> entry : SUFFIX_BY_TYPE.entrySet()) {
			String suffix = entry.getValue();

			if (path.endsWith(suffix)) {
				// For example, "x_chestplate" looks up set "x". The result is null when no style
				// set has that ID.
				return BY_ID.get(path.substring(0, path.length() - suffix.length()));
			}
		}

		return null;
	}

	/** The armor piece itself (head/chest/leg/boot), {@code null} if not armor */
	@Nullable
	public static ArmorItem.Type partOf(ItemStack stack) {
		return stack.getItem() instanceof ArmorItem armor ? armor.getType() : null;
	}

	/** Whether this piece's style can be swapped within its set */
	public static boolean isCustomizable(ItemStack stack) {
		ArmorCatalog.SetDef set = setOf(stack);
		ArmorItem.Type part = partOf(stack);

		if (set == null || part == null) {
			return false;
		}

		/* Exoskeletons cycle helmet, chest and legs; other families only the chest */
		if (set.family() == ArmorCatalog.Family.EXOSKELETON) {
			return part == ArmorItem.Type.HELMET || part == ArmorItem.Type.CHESTPLATE || part == ArmorItem.Type.LEGGINGS;
		}

		return part == ArmorItem.Type.CHESTPLATE;
	}

	/** The ordered styles offered for this piece (set styles of the same family+class having this part, by style index) */
	public static List<ArmorCatalog.SetDef> stylesOf(ItemStack stack) {
		ArmorCatalog.SetDef current = setOf(stack);
		ArmorItem.Type part = partOf(stack);

		if (current == null || part == null) {
			return List.of();
		}

		return ArmorCatalog.STYLE_SETS.stream()
				.filter(def -> def.family() == current.family())
				.filter(def -> def.armorClass() == current.armorClass())
				.filter(def -> def.has(part))
				.sorted(Comparator.comparingInt(ArmorCatalog.SetDef::styleIndex))
				.toList();
	}

	/** The piece's position within its own style row, -1 if it has no style set */
	public static int indexOf(ItemStack stack) {
		ArmorCatalog.SetDef current = setOf(stack);

		if (current == null) {
			return -1;
		}

		List<ArmorCatalog.SetDef> styles = stylesOf(stack);

		for (int index = 0; index < styles.size(); index++) {
			// Identity comparison works only because BY_ID and stylesOf both hold the same
			// instances from STYLE_SETS. Falls through to -1 when the piece's own set lacks this
			// part.
			if (styles.get(index) == current) {
				return index;
			}
		}

		return -1;
	}

	/** The display name of this style within its family and class */
	public static String label(ArmorCatalog.SetDef style) {
		String[] series = switch (style.family()) {
			case STRELOK -> style.armorClass() == ArmorCatalog.ArmorClass.KZ1 ? STRELOK_KZ1 : STRELOK_KZ2;
			case MARINE -> style.armorClass() == ArmorCatalog.ArmorClass.KZ1 ? MARINE_KZ1 : MARINE_KZ2;
			case EXOSKELETON -> EXOSKELETON;
		};

		int index = style.styleIndex();
		// The label arrays are indexed by the set's styleIndex, not by stylesOf position. An index
		// outside the array gets a 1-based fallback, so styleIndex 6 gives "Style 7".
		return index >= 0 && index < series.length ? series[index] : "Style " + (index + 1);
	}

	/**
	 * The chosen style's piece, carrying over {@code source}'s data.
	 * {@code styleIndex} is the position in {@link #stylesOf} order; returns a copy when it's the style
	 * already worn, {@link ItemStack#EMPTY} when the index is out of range or the target item is missing.
	 */
	public static ItemStack withStyle(ItemStack source, int styleIndex) {
		List<ArmorCatalog.SetDef> styles = stylesOf(source);

		// Here styleIndex is a position in the stylesOf list, not SetDef.styleIndex.
		if (styleIndex < 0 || styleIndex >= styles.size()) {
			return ItemStack.EMPTY;
		}

		ArmorCatalog.SetDef target = styles.get(styleIndex);

		// Picking the style already worn still returns a copy, so callers can always treat the
		// result as a new stack.
		if (target == setOf(source)) {
			return source.copy();
		}

		ArmorItem.Type part = partOf(source);

		if (part == null) {
			return ItemStack.EMPTY;
		}

		Item result = BuiltInRegistries.ITEM.get(TacticalGear.id(target.id() + SUFFIX_BY_TYPE.get(part)));

		// An unregistered ID resolves to air in the item registry, which is reported as EMPTY.
		if (result == Items.AIR) {
			return ItemStack.EMPTY;
		}

		return transfer(source, result);
	}

	/** A stack of another piece carrying everything the cycled {@code source} already has */
	private static ItemStack transfer(ItemStack source, Item item) {
		return VariantSwap.swap(source, item);
	}
}
