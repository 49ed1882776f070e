/*
 * Builds a fixed, in-memory catalogue of custom crafting recipes and lets callers read it as a
 * flat list, by named category, or by the id of the item a recipe produces. The class's static
 * initializer fills the catalogue once, on the first use of the class. It creates the category
 * keys first and then registers every recipe through addRecipe, which drops any recipe whose
 * result is empty or whose result item is already produced by an earlier recipe. Two collections
 * hold the shared state: a flat list in registration order, and an insertion-ordered map from
 * category name to that category's recipes. The public getters hand out copies of the collections,
 * and findRecipeByResult matches on the item id with any namespace prefix ignored.
 */
package net.welratra.tacticalgear.crafting;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.welratra.tacticalgear.registry.ModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Final class with only static members. Its state lives in the two collections below, and the
 * static block fills them before any method can run. No method shown changes either collection
 * after that, and every getter returns a fresh list.
 */
public final class ArmorRecipes {
    /**
     * Every accepted recipe across all categories, in the order addRecipe accepted it. hasResult
     * uses it to reject duplicates, and findRecipeByResult scans it, so list order decides which
     * recipe wins a lookup.
     */
    private static final List<CraftingRecipe> ALL_RECIPES = new ArrayList<>();
    /**
     * Maps each category name to the recipes filed under it. It is a LinkedHashMap so that
     * getCategories returns keys in insertion order rather than hash order. The same recipe object
     * sits both here and in ALL_RECIPES.
     */
    private static final Map<String, List<CraftingRecipe>> RECIPE_CATEGORIES = new LinkedHashMap<>();
    
    static {
        // Categories must be created before any recipe is added. Otherwise a category's position
        // in getCategories would depend on where its first recipe appears in initRecipes. For
        // example, "uniforms" receives boots recipes before "modules" gets anything, yet it still
        // lists after "modules" because of this step.
        initCategories();
        // Runs exactly once, under the JVM's class-initialization lock. An exception thrown here
        // would fail the class's initialization, and every later use of ArmorRecipes would then
        // fail too.
        initRecipes();
    }
    
    /**
     * Puts eleven empty lists into the map, and this order is the order getCategories reports. A
     * name that is added here but never receives a recipe is still listed, with an empty list.
     */
    private static void initCategories() {
        RECIPE_CATEGORIES.put("kbs_strelok", new ArrayList<>());
        RECIPE_CATEGORIES.put("kz1_strelok", new ArrayList<>());
        RECIPE_CATEGORIES.put("morpeh", new ArrayList<>());
        RECIPE_CATEGORIES.put("multicam", new ArrayList<>());
        RECIPE_CATEGORIES.put("modules", new ArrayList<>());
        RECIPE_CATEGORIES.put("glasses", new ArrayList<>());
        RECIPE_CATEGORIES.put("balaclavas", new ArrayList<>());
        RECIPE_CATEGORIES.put("backpacks", new ArrayList<>());
        RECIPE_CATEGORIES.put("uniforms", new ArrayList<>());
        RECIPE_CATEGORIES.put("tarkov", new ArrayList<>());
        RECIPE_CATEGORIES.put("caps", new ArrayList<>());
    }
    
    /**
     * Each createRecipe call takes the result's id string, followed by alternating ingredient
     * stacks and integer counts. Each stack is built with the default count, so the required
     * quantity travels in the separate int. A recipe is kept only if addRecipe accepts it, so
     * later duplicates of a result are silently discarded.
     */
    private static void initRecipes() {
        // Several armor sets here share a heavy cost tier that includes diamonds. The helmet takes
        // 16 string, 2 wool, 2 diamond, 24 iron and 36 coal. The chestplate takes 36, 4, 4, 48 and
        // 48. The leggings take 24, 3, 3, 36 and 36. Usually a single dye sets the colour variant.
        addRecipe("kbs_strelok", CraftingRecipe.createRecipe("svdartwostrelok_helmet",
            new ItemStack(Items.STRING), 16,
            new ItemStack(Items.WHITE_WOOL), 2,
            new ItemStack(Items.DIAMOND), 2,
            new ItemStack(Items.IRON_INGOT), 24,
            new ItemStack(Items.COAL), 36,
            new ItemStack(Items.GREEN_DYE), 1
        ));
        
        // Uses the heavy-tier chestplate numbers. Against the helmet, string goes from 16 to 36,
        // iron doubles from 24 to 48, and coal rises from 36 to 48.
        addRecipe("kbs_strelok", CraftingRecipe.createRecipe("ak_1strelokfull_chestplate",
            new ItemStack(Items.STRING), 36,
            new ItemStack(Items.WHITE_WOOL), 4,
            new ItemStack(Items.DIAMOND), 4,
            new ItemStack(Items.IRON_INGOT), 48,
            new ItemStack(Items.COAL), 48,
            new ItemStack(Items.GREEN_DYE), 1
        ));
        
        addRecipe("kbs_strelok", CraftingRecipe.createRecipe("ak_1strelokfull_leggings",
            new ItemStack(Items.STRING), 24,
            new ItemStack(Items.WHITE_WOOL), 3,
            new ItemStack(Items.DIAMOND), 3,
            new ItemStack(Items.IRON_INGOT), 36,
            new ItemStack(Items.COAL), 36,
            new ItemStack(Items.GREEN_DYE), 1
        ));
        
        // This lighter tier uses no diamonds. The helmet takes 8 string, 1 wool, 12 iron and 6
        // coal. The chestplate takes 18, 2, 24 and 12, and the leggings 12, 1, 18 and 9. Each of
        // these values is half of the heavy tier's, except coal, which is much lower.
        addRecipe("kz1_strelok", CraftingRecipe.createRecipe("kzonesvdartwokbsstrelok_helmet",
            new ItemStack(Items.STRING), 8,
            new ItemStack(Items.WHITE_WOOL), 1,
            new ItemStack(Items.IRON_INGOT), 12,
            new ItemStack(Items.COAL), 6,
            new ItemStack(Items.GREEN_DYE), 1
        ));
        
        addRecipe("kz1_strelok", CraftingRecipe.createRecipe("kzoneakonestrelok_chestplate",
            new ItemStack(Items.STRING), 18,
            new ItemStack(Items.WHITE_WOOL), 2,
            new ItemStack(Items.IRON_INGOT), 24,
            new ItemStack(Items.COAL), 12,
            new ItemStack(Items.GREEN_DYE), 1
        ));
        
        addRecipe("kz1_strelok", CraftingRecipe.createRecipe("kzoneakonestrelok_leggings",
            new ItemStack(Items.STRING), 12,
            new ItemStack(Items.WHITE_WOOL), 1,
            new ItemStack(Items.IRON_INGOT), 18,
            new ItemStack(Items.COAL), 9,
            new ItemStack(Items.GREEN_DYE), 1
        ));
        
        // Uses the same heavy-tier quantities as the first set and differs only by using orange
        // dye instead of green.
        addRecipe("morpeh", CraftingRecipe.createRecipe("monemorpeh_helmet",
            new ItemStack(Items.STRING), 16,
            new ItemStack(Items.WHITE_WOOL), 2,
            new ItemStack(Items.DIAMOND), 2,
            new ItemStack(Items.IRON_INGOT), 24,
            new ItemStack(Items.COAL), 36,
            new ItemStack(Items.ORANGE_DYE), 1
        ));
        
        addRecipe("morpeh", CraftingRecipe.createRecipe("morpehakone_chestplate",
            new ItemStack(Items.STRING), 36,
            new ItemStack(Items.WHITE_WOOL), 4,
            new ItemStack(Items.DIAMOND), 4,
            new ItemStack(Items.IRON_INGOT), 48,
            new ItemStack(Items.COAL), 48,
            new ItemStack(Items.ORANGE_DYE), 1
        ));
        
        addRecipe("morpeh", CraftingRecipe.createRecipe("morpehakone_leggings",
            new ItemStack(Items.STRING), 24,
            new ItemStack(Items.WHITE_WOOL), 3,
            new ItemStack(Items.DIAMOND), 3,
            new ItemStack(Items.IRON_INGOT), 36,
            new ItemStack(Items.COAL), 36,
            new ItemStack(Items.ORANGE_DYE), 1
        ));
        
        // Uses the light tier again with orange dye. Deduplication looks only at results, so
        // ingredient lists may repeat freely across different results.
        addRecipe("multicam", CraftingRecipe.createRecipe("kzonemulticamsvdartwo_helmet",
            new ItemStack(Items.STRING), 8,
            new ItemStack(Items.WHITE_WOOL), 1,
            new ItemStack(Items.IRON_INGOT), 12,
            new ItemStack(Items.COAL), 6,
            new ItemStack(Items.ORANGE_DYE), 1
        ));
        
        addRecipe("multicam", CraftingRecipe.createRecipe("kzonemulticamakone_chestplate",
            new ItemStack(Items.STRING), 18,
            new ItemStack(Items.WHITE_WOOL), 2,
            new ItemStack(Items.IRON_INGOT), 24,
            new ItemStack(Items.COAL), 12,
            new ItemStack(Items.ORANGE_DYE), 1
        ));
        
        addRecipe("multicam", CraftingRecipe.createRecipe("kzonemulticamakone_leggings",
            new ItemStack(Items.STRING), 12,
            new ItemStack(Items.WHITE_WOOL), 1,
            new ItemStack(Items.IRON_INGOT), 18,
            new ItemStack(Items.COAL), 9,
            new ItemStack(Items.ORANGE_DYE), 1
        ));
        
        // These two boots are filed under "uniforms". Because "uniforms" already exists from
        // initCategories, the category keeps its place in getCategories, and these boots simply
        // become the first two entries in its list.
        addRecipe("uniforms", CraftingRecipe.createRecipe("bootsone_item_boots",
            new ItemStack(Items.STRING), 4,
            new ItemStack(Items.WHITE_WOOL), 1,
            new ItemStack(Items.IRON_INGOT), 2,
            new ItemStack(Items.BLACK_DYE), 1
        ));
        
        // Same inputs as the previous boots except for the dye. The result id differs, so
        // hasResult does not reject it.
        addRecipe("uniforms", CraftingRecipe.createRecipe("bootstwto_item_boots",
            new ItemStack(Items.STRING), 4,
            new ItemStack(Items.WHITE_WOOL), 1,
            new ItemStack(Items.IRON_INGOT), 2,
            new ItemStack(Items.YELLOW_DYE), 1
        ));
        
        // The only recipes in "modules". They use non-textile inputs such as ender eyes, redstone,
        // copper, sponge and glass panes, and no dye.
        addRecipe("modules", CraftingRecipe.createRecipe("nvgmodule",
            new ItemStack(Items.ENDER_EYE), 4,
            new ItemStack(Items.REDSTONE), 16,
            new ItemStack(Items.COPPER_INGOT), 1,
            new ItemStack(Items.IRON_INGOT), 4
        ));
        
        // Four ingredient pairs, with 10 coal as the largest quantity. The structure matches the
        // other modules recipe.
        addRecipe("modules", CraftingRecipe.createRecipe("gasmaskmodule",
            new ItemStack(Items.SPONGE), 2,
            new ItemStack(Items.COAL), 10,
            new ItemStack(Items.GLASS_PANE), 2,
            new ItemStack(Items.IRON_INGOT), 6
        ));
        
        // Glasses cost 2 glass panes with a rim and 1 without. The dye colour is the only other
        // input that varies between the four.
        addRecipe("glasses", CraftingRecipe.createRecipe("tacticalglasses",
            new ItemStack(Items.GLASS_PANE), 2,
            new ItemStack(Items.GRAY_DYE), 1
        ));
        
        addRecipe("glasses", CraftingRecipe.createRecipe("tacticalglassesyellow",
            new ItemStack(Items.GLASS_PANE), 2,
            new ItemStack(Items.YELLOW_DYE), 1
        ));
        
        addRecipe("glasses", CraftingRecipe.createRecipe("tacticalglasseswithoutrim",
            new ItemStack(Items.GLASS_PANE), 1,
            new ItemStack(Items.BLACK_DYE), 1
        ));
        
        addRecipe("glasses", CraftingRecipe.createRecipe("tacticalglasseswithoutrimred",
            new ItemStack(Items.GLASS_PANE), 1,
            new ItemStack(Items.RED_DYE), 1
        ));
        
        // Each balaclava costs 1 white wool plus a dye. Some pairs below have identical inputs,
        // such as the black/gray skull pair and the two double-green entries. Both members of each
        // pair are kept because their result ids differ.
        addRecipe("balaclavas", CraftingRecipe.createRecipe("atacs_balaclava",
            new ItemStack(Items.WHITE_WOOL), 1,
            new ItemStack(Items.GREEN_DYE), 1
        ));
        
        addRecipe("balaclavas", CraftingRecipe.createRecipe("multicam_balaclava",
            new ItemStack(Items.WHITE_WOOL), 1,
            new ItemStack(Items.ORANGE_DYE), 1
        ));
        
        addRecipe("balaclavas", CraftingRecipe.createRecipe("blackbalaclava",
            new ItemStack(Items.WHITE_WOOL), 1,
            new ItemStack(Items.BLACK_DYE), 1
        ));
        
        addRecipe("balaclavas", CraftingRecipe.createRecipe("blackskullbalaclava",
            new ItemStack(Items.WHITE_WOOL), 1,
            new ItemStack(Items.GRAY_DYE), 1
        ));
        
        // This recipe and the next have identical ingredients, 1 wool and 2 green dye. Both are
        // kept because hasResult compares only result items.
        addRecipe("balaclavas", CraftingRecipe.createRecipe("greenbalaklava",
            new ItemStack(Items.WHITE_WOOL), 1,
            new ItemStack(Items.GREEN_DYE), 2
        ));
        
        addRecipe("balaclavas", CraftingRecipe.createRecipe("greenms",
            new ItemStack(Items.WHITE_WOOL), 1,
            new ItemStack(Items.GREEN_DYE), 2
        ));
        
        addRecipe("balaclavas", CraftingRecipe.createRecipe("arcticb",
            new ItemStack(Items.WHITE_WOOL), 1,
            new ItemStack(Items.WHITE_DYE), 2
        ));
        
        // The three wraps below share 1 wool and 1 black dye and differ by a third dye: white,
        // brown or green.
        addRecipe("balaclavas", CraftingRecipe.createRecipe("whitearafatka",
            new ItemStack(Items.WHITE_WOOL), 1,
            new ItemStack(Items.BLACK_DYE), 1,
            new ItemStack(Items.WHITE_DYE), 1
        ));
        
        addRecipe("balaclavas", CraftingRecipe.createRecipe("brownarafatka",
            new ItemStack(Items.WHITE_WOOL), 1,
            new ItemStack(Items.BLACK_DYE), 1,
            new ItemStack(Items.BROWN_DYE), 1
        ));
        
        addRecipe("balaclavas", CraftingRecipe.createRecipe("greenarafatka",
            new ItemStack(Items.WHITE_WOOL), 1,
            new ItemStack(Items.BLACK_DYE), 1,
            new ItemStack(Items.GREEN_DYE), 1
        ));
        
        // Backpacks come in two sizes. The smaller takes 12 string, 3 wool, 1 iron and 1 dye. The
        // hiking size doubles every count to 24, 6, 2 and 2 dye. The urban variant splits its 2
        // dye into 1 black plus 1 white.
        addRecipe("backpacks", CraftingRecipe.createRecipe("greentacticalbackpack",
            new ItemStack(Items.STRING), 12,
            new ItemStack(Items.WHITE_WOOL), 3,
            new ItemStack(Items.IRON_INGOT), 1,
            new ItemStack(Items.GREEN_DYE), 1
        ));
        
        addRecipe("backpacks", CraftingRecipe.createRecipe("blacktacticalbackpack",
            new ItemStack(Items.STRING), 12,
            new ItemStack(Items.WHITE_WOOL), 3,
            new ItemStack(Items.IRON_INGOT), 1,
            new ItemStack(Items.BLACK_DYE), 1
        ));
        
        addRecipe("backpacks", CraftingRecipe.createRecipe("greenhikingbackpack",
            new ItemStack(Items.STRING), 24,
            new ItemStack(Items.WHITE_WOOL), 6,
            new ItemStack(Items.IRON_INGOT), 2,
            new ItemStack(Items.GREEN_DYE), 2
        ));
        
        addRecipe("backpacks", CraftingRecipe.createRecipe("multicamhikingbackpack",
            new ItemStack(Items.STRING), 24,
            new ItemStack(Items.WHITE_WOOL), 6,
            new ItemStack(Items.IRON_INGOT), 2,
            new ItemStack(Items.ORANGE_DYE), 2
        ));
        
        addRecipe("backpacks", CraftingRecipe.createRecipe("urbanahikingbackpack",
            new ItemStack(Items.STRING), 24,
            new ItemStack(Items.WHITE_WOOL), 6,
            new ItemStack(Items.IRON_INGOT), 2,
            new ItemStack(Items.BLACK_DYE), 1,
            new ItemStack(Items.WHITE_DYE), 1
        ));
        
        addRecipe("backpacks", CraftingRecipe.createRecipe("blackhikingbackpack",
            new ItemStack(Items.STRING), 24,
            new ItemStack(Items.WHITE_WOOL), 6,
            new ItemStack(Items.IRON_INGOT), 2,
            new ItemStack(Items.BLACK_DYE), 2
        ));
        
        // Costs exactly the same as the black tactical backpack above. That is allowed because its
        // result id differs.
        addRecipe("backpacks", CraftingRecipe.createRecipe("sportsbag",
            new ItemStack(Items.STRING), 12,
            new ItemStack(Items.WHITE_WOOL), 3,
            new ItemStack(Items.IRON_INGOT), 1,
            new ItemStack(Items.BLACK_DYE), 1
        ));
        
        // The base uniform cost is 9 string and 5 wool, plus 4 dye split in different ways by
        // colour. For example, 2 yellow plus 2 green here corresponds to 1 yellow plus 3 green in
        // a later variant.
        addRecipe("uniforms", CraftingRecipe.createRecipe("greenuniform",
            new ItemStack(Items.STRING), 9,
            new ItemStack(Items.WHITE_WOOL), 5,
            new ItemStack(Items.GREEN_DYE), 4
        ));
        
        addRecipe("uniforms", CraftingRecipe.createRecipe("atacsuniform",
            new ItemStack(Items.STRING), 9,
            new ItemStack(Items.WHITE_WOOL), 5,
            new ItemStack(Items.GREEN_DYE), 2,
            new ItemStack(Items.YELLOW_DYE), 2
        ));
        
        addRecipe("uniforms", CraftingRecipe.createRecipe("gorka_uniform",
            new ItemStack(Items.STRING), 9,
            new ItemStack(Items.WHITE_WOOL), 5,
            new ItemStack(Items.YELLOW_DYE), 2,
            new ItemStack(Items.BROWN_DYE), 2
        ));
        
        addRecipe("uniforms", CraftingRecipe.createRecipe("grayurbana",
            new ItemStack(Items.STRING), 9,
            new ItemStack(Items.WHITE_WOOL), 5,
            new ItemStack(Items.WHITE_DYE), 2,
            new ItemStack(Items.GRAY_DYE), 2
        ));
        
        addRecipe("uniforms", CraftingRecipe.createRecipe("sportsuniform",
            new ItemStack(Items.STRING), 9,
            new ItemStack(Items.WHITE_WOOL), 5,
            new ItemStack(Items.BLACK_DYE), 2,
            new ItemStack(Items.WHITE_DYE), 2
        ));
        
        addRecipe("uniforms", CraftingRecipe.createRecipe("multicamuniform",
            new ItemStack(Items.STRING), 9,
            new ItemStack(Items.WHITE_WOOL), 5,
            new ItemStack(Items.YELLOW_DYE), 2,
            new ItemStack(Items.GREEN_DYE), 2
        ));
        
        addRecipe("uniforms", CraftingRecipe.createRecipe("uniformgreenmulticam",
            new ItemStack(Items.STRING), 9,
            new ItemStack(Items.WHITE_WOOL), 5,
            new ItemStack(Items.YELLOW_DYE), 1,
            new ItemStack(Items.GREEN_DYE), 3
        ));
        
        // Uses the same 9/5 plus 4 green dye as greenuniform and uniformemr. All three are kept
        // because hasResult checks results, not ingredients.
        addRecipe("uniforms", CraftingRecipe.createRecipe("uniformgreencifra",
            new ItemStack(Items.STRING), 9,
            new ItemStack(Items.WHITE_WOOL), 5,
            new ItemStack(Items.GREEN_DYE), 4
        ));
        
        addRecipe("uniforms", CraftingRecipe.createRecipe("uniformarcticbase",
            new ItemStack(Items.STRING), 9,
            new ItemStack(Items.WHITE_WOOL), 5,
            new ItemStack(Items.WHITE_DYE), 4
        ));
        
        addRecipe("uniforms", CraftingRecipe.createRecipe("uniformblacktiger",
            new ItemStack(Items.STRING), 9,
            new ItemStack(Items.WHITE_WOOL), 5,
            new ItemStack(Items.GREEN_DYE), 1,
            new ItemStack(Items.BROWN_DYE), 1,
            new ItemStack(Items.BLACK_DYE), 2
        ));
        
        addRecipe("uniforms", CraftingRecipe.createRecipe("uniformemr",
            new ItemStack(Items.STRING), 9,
            new ItemStack(Items.WHITE_WOOL), 5,
            new ItemStack(Items.GREEN_DYE), 4
        ));
        
        addRecipe("uniforms", CraftingRecipe.createRecipe("uniformpmcstriker",
            new ItemStack(Items.STRING), 9,
            new ItemStack(Items.WHITE_WOOL), 5,
            new ItemStack(Items.BLACK_DYE), 2,
            new ItemStack(Items.GREEN_DYE), 2
        ));
        
        addRecipe("uniforms", CraftingRecipe.createRecipe("uniformtigr",
            new ItemStack(Items.STRING), 9,
            new ItemStack(Items.WHITE_WOOL), 5,
            new ItemStack(Items.BLACK_DYE), 2,
            new ItemStack(Items.GREEN_DYE), 1,
            new ItemStack(Items.ORANGE_DYE), 1
        ));
        
        addRecipe("uniforms", CraftingRecipe.createRecipe("uniformblackcamouflage",
            new ItemStack(Items.STRING), 9,
            new ItemStack(Items.WHITE_WOOL), 5,
            new ItemStack(Items.BLACK_DYE), 2,
            new ItemStack(Items.GREEN_DYE), 1,
            new ItemStack(Items.GRAY_DYE), 1
        ));
        
        addRecipe("uniforms", CraftingRecipe.createRecipe("uniformforester",
            new ItemStack(Items.STRING), 9,
            new ItemStack(Items.WHITE_WOOL), 5,
            new ItemStack(Items.BLACK_DYE), 1,
            new ItemStack(Items.GREEN_DYE), 1,
            new ItemStack(Items.RED_DYE), 2
        ));
        
        addRecipe("uniforms", CraftingRecipe.createRecipe("uniformcityoperation",
            new ItemStack(Items.STRING), 9,
            new ItemStack(Items.WHITE_WOOL), 5,
            new ItemStack(Items.BLACK_DYE), 1,
            new ItemStack(Items.WHITE_DYE), 2,
            new ItemStack(Items.GRAY_DYE), 1
        ));

        // Differs from the base uniform cost, needing 15 string instead of 9. It also uses three
        // single dyes, including lime.
        addRecipe("uniforms", CraftingRecipe.createRecipe("mhalataks",
            new ItemStack(Items.STRING), 15,
            new ItemStack(Items.WHITE_WOOL), 5,
            new ItemStack(Items.GREEN_DYE), 1,
            new ItemStack(Items.BROWN_DYE), 1,
            new ItemStack(Items.LIME_DYE), 1
        ));

        // The three small items here use no wool, only 2 string and 1 dye. They are still filed
        // under "uniforms", so getRecipesByCategory("uniforms") returns them alongside the full
        // uniforms.
        addRecipe("uniforms", CraftingRecipe.createRecipe("glovesblack",
            new ItemStack(Items.STRING), 2,
            new ItemStack(Items.BLACK_DYE), 1
        ));

        addRecipe("uniforms", CraftingRecipe.createRecipe("bandage",
            new ItemStack(Items.STRING), 2,
            new ItemStack(Items.WHITE_DYE), 1
        ));

        addRecipe("uniforms", CraftingRecipe.createRecipe("bandagevp",
            new ItemStack(Items.STRING), 2,
            new ItemStack(Items.BLACK_DYE), 1
        ));
        
        // The first seven "tarkov" entries share a minimal cost of 3 string, 1 wool, 1 iron and 1
        // dye. Only the dye and the result differ.
        addRecipe("tarkov", CraftingRecipe.createRecipe("tarkovtree",
            new ItemStack(Items.STRING), 3,
            new ItemStack(Items.WHITE_WOOL), 1,
            new ItemStack(Items.IRON_INGOT), 1,
            new ItemStack(Items.GREEN_DYE), 1
        ));
        
        addRecipe("tarkov", CraftingRecipe.createRecipe("tarkovsix",
            new ItemStack(Items.STRING), 3,
            new ItemStack(Items.WHITE_WOOL), 1,
            new ItemStack(Items.IRON_INGOT), 1,
            new ItemStack(Items.BROWN_DYE), 1
        ));
        
        // Has the same inputs as tarkovsix, with brown dye as well. Both survive deduplication.
        addRecipe("tarkov", CraftingRecipe.createRecipe("tarkovseven",
            new ItemStack(Items.STRING), 3,
            new ItemStack(Items.WHITE_WOOL), 1,
            new ItemStack(Items.IRON_INGOT), 1,
            new ItemStack(Items.BROWN_DYE), 1
        ));
        
        addRecipe("tarkov", CraftingRecipe.createRecipe("vidra",
            new ItemStack(Items.STRING), 3,
            new ItemStack(Items.WHITE_WOOL), 1,
            new ItemStack(Items.IRON_INGOT), 1,
            new ItemStack(Items.GREEN_DYE), 1
        ));
        
        addRecipe("tarkov", CraftingRecipe.createRecipe("rpsatacsmod_1",
            new ItemStack(Items.STRING), 3,
            new ItemStack(Items.WHITE_WOOL), 1,
            new ItemStack(Items.IRON_INGOT), 1,
            new ItemStack(Items.GREEN_DYE), 1
        ));
        
        addRecipe("tarkov", CraftingRecipe.createRecipe("rpsmulticammod_1",
            new ItemStack(Items.STRING), 3,
            new ItemStack(Items.WHITE_WOOL), 1,
            new ItemStack(Items.IRON_INGOT), 1,
            new ItemStack(Items.YELLOW_DYE), 1
        ));
        
        addRecipe("tarkov", CraftingRecipe.createRecipe("rpsblackmod_1",
            new ItemStack(Items.STRING), 3,
            new ItemStack(Items.WHITE_WOOL), 1,
            new ItemStack(Items.IRON_INGOT), 1,
            new ItemStack(Items.BLACK_DYE), 1
        ));
        
        addRecipe("tarkov", CraftingRecipe.createRecipe("tarkovone_helmet",
            new ItemStack(Items.STRING), 8,
            new ItemStack(Items.WHITE_WOOL), 1,
            new ItemStack(Items.IRON_INGOT), 12,
            new ItemStack(Items.COAL), 6,
            new ItemStack(Items.GREEN_DYE), 1
        ));
        
        addRecipe("tarkov", CraftingRecipe.createRecipe("tarkovone_chestplate",
            new ItemStack(Items.STRING), 18,
            new ItemStack(Items.WHITE_WOOL), 2,
            new ItemStack(Items.IRON_INGOT), 24,
            new ItemStack(Items.COAL), 12,
            new ItemStack(Items.GREEN_DYE), 1
        ));
        
        addRecipe("tarkov", CraftingRecipe.createRecipe("tarkovtwo_helmet",
            new ItemStack(Items.STRING), 8,
            new ItemStack(Items.WHITE_WOOL), 1,
            new ItemStack(Items.IRON_INGOT), 12,
            new ItemStack(Items.COAL), 6,
            new ItemStack(Items.YELLOW_DYE), 1
        ));
        
        addRecipe("tarkov", CraftingRecipe.createRecipe("tarkovtwo_chestplate",
            new ItemStack(Items.STRING), 18,
            new ItemStack(Items.WHITE_WOOL), 2,
            new ItemStack(Items.IRON_INGOT), 24,
            new ItemStack(Items.COAL), 12,
            new ItemStack(Items.YELLOW_DYE), 1
        ));
        
        // This set carries no dye at all. Its helmet and chestplate each list only four ingredient
        // pairs, at the light-tier quantities.
        addRecipe("tarkov", CraftingRecipe.createRecipe("tarkovfour_helmet",
            new ItemStack(Items.STRING), 8,
            new ItemStack(Items.WHITE_WOOL), 1,
            new ItemStack(Items.IRON_INGOT), 12,
            new ItemStack(Items.COAL), 6
        ));
        
        addRecipe("tarkov", CraftingRecipe.createRecipe("tarkovfour_chestplate",
            new ItemStack(Items.STRING), 18,
            new ItemStack(Items.WHITE_WOOL), 2,
            new ItemStack(Items.IRON_INGOT), 24,
            new ItemStack(Items.COAL), 12
        ));
        
        addRecipe("tarkov", CraftingRecipe.createRecipe("tarkovnine_chestplate",
            new ItemStack(Items.STRING), 18,
            new ItemStack(Items.WHITE_WOOL), 2,
            new ItemStack(Items.IRON_INGOT), 24,
            new ItemStack(Items.COAL), 12,
            new ItemStack(Items.BROWN_DYE), 1
        ));
        
        addRecipe("tarkov", CraftingRecipe.createRecipe("tarkovten_helmet",
            new ItemStack(Items.STRING), 8,
            new ItemStack(Items.WHITE_WOOL), 1,
            new ItemStack(Items.IRON_INGOT), 12,
            new ItemStack(Items.COAL), 6,
            new ItemStack(Items.GREEN_DYE), 1
        ));
        
        addRecipe("tarkov", CraftingRecipe.createRecipe("tarkovten_chestplate",
            new ItemStack(Items.STRING), 18,
            new ItemStack(Items.WHITE_WOOL), 2,
            new ItemStack(Items.IRON_INGOT), 24,
            new ItemStack(Items.COAL), 12,
            new ItemStack(Items.BROWN_DYE), 1
        ));
        
        addRecipe("tarkov", CraftingRecipe.createRecipe("fsbalpha_helmet",
            new ItemStack(Items.STRING), 8,
            new ItemStack(Items.WHITE_WOOL), 1,
            new ItemStack(Items.IRON_INGOT), 12,
            new ItemStack(Items.COAL), 6,
            new ItemStack(Items.BROWN_DYE), 1
        ));
        
        addRecipe("tarkov", CraftingRecipe.createRecipe("fsbalpha_chestplate",
            new ItemStack(Items.STRING), 18,
            new ItemStack(Items.WHITE_WOOL), 2,
            new ItemStack(Items.IRON_INGOT), 24,
            new ItemStack(Items.COAL), 12,
            new ItemStack(Items.BROWN_DYE), 1
        ));
        
        // These leggings use a smaller cost of 6 string, 1 wool, 1 iron and 1 dye. That is below
        // the light-tier leggings cost of 12/1/18/9 used elsewhere.
        addRecipe("tarkov", CraftingRecipe.createRecipe("fsbalpha_leggings",
            new ItemStack(Items.STRING), 6,
            new ItemStack(Items.WHITE_WOOL), 1,
            new ItemStack(Items.IRON_INGOT), 1,
            new ItemStack(Items.BROWN_DYE), 1
        ));
        
        addRecipe("tarkov", CraftingRecipe.createRecipe("goonbigpipe_chestplate",
            new ItemStack(Items.STRING), 18,
            new ItemStack(Items.WHITE_WOOL), 2,
            new ItemStack(Items.IRON_INGOT), 24,
            new ItemStack(Items.COAL), 12,
            new ItemStack(Items.BROWN_DYE), 1,
            new ItemStack(Items.GREEN_DYE), 1
        ));
        
        addRecipe("tarkov", CraftingRecipe.createRecipe("koyotset_helmet",
            new ItemStack(Items.STRING), 8,
            new ItemStack(Items.WHITE_WOOL), 1,
            new ItemStack(Items.IRON_INGOT), 12,
            new ItemStack(Items.COAL), 6,
            new ItemStack(Items.BROWN_DYE), 1
        ));
        
        addRecipe("tarkov", CraftingRecipe.createRecipe("koyotset_chestplate",
            new ItemStack(Items.STRING), 18,
            new ItemStack(Items.WHITE_WOOL), 2,
            new ItemStack(Items.IRON_INGOT), 24,
            new ItemStack(Items.COAL), 12,
            new ItemStack(Items.BROWN_DYE), 1
        ));
        
        // Adds a skeleton skull as a sixth input on top of the light-tier helmet cost and brown
        // dye.
        addRecipe("tarkov", CraftingRecipe.createRecipe("goonknight_helmet",
            new ItemStack(Items.STRING), 8,
            new ItemStack(Items.WHITE_WOOL), 1,
            new ItemStack(Items.IRON_INGOT), 12,
            new ItemStack(Items.COAL), 6,
            new ItemStack(Items.BROWN_DYE), 1,
            new ItemStack(Items.SKELETON_SKULL), 1
        ));
        
        // Uses heavy-tier chestplate quantities, including 4 diamonds, while its helmet above is a
        // light-tier helmet.
        addRecipe("tarkov", CraftingRecipe.createRecipe("goonknight_chestplate",
            new ItemStack(Items.STRING), 36,
            new ItemStack(Items.WHITE_WOOL), 4,
            new ItemStack(Items.DIAMOND), 4,
            new ItemStack(Items.IRON_INGOT), 48,
            new ItemStack(Items.COAL), 48,
            new ItemStack(Items.BROWN_DYE), 1
        ));
        
        addRecipe("tarkov", CraftingRecipe.createRecipe("tarkov_f_ive_helmet",
            new ItemStack(Items.STRING), 16,
            new ItemStack(Items.WHITE_WOOL), 2,
            new ItemStack(Items.DIAMOND), 2,
            new ItemStack(Items.IRON_INGOT), 24,
            new ItemStack(Items.COAL), 36,
            new ItemStack(Items.GREEN_DYE), 1
        ));
        
        addRecipe("tarkov", CraftingRecipe.createRecipe("tarkov_f_ive_chestplate",
            new ItemStack(Items.STRING), 36,
            new ItemStack(Items.WHITE_WOOL), 4,
            new ItemStack(Items.DIAMOND), 4,
            new ItemStack(Items.IRON_INGOT), 48,
            new ItemStack(Items.COAL), 48,
            new ItemStack(Items.GREEN_DYE), 1
        ));
        
        addRecipe("tarkov", CraftingRecipe.createRecipe("tarkovtwoone_helmet",
            new ItemStack(Items.STRING), 16,
            new ItemStack(Items.WHITE_WOOL), 2,
            new ItemStack(Items.DIAMOND), 2,
            new ItemStack(Items.IRON_INGOT), 24,
            new ItemStack(Items.COAL), 36,
            new ItemStack(Items.YELLOW_DYE), 1
        ));
        
        addRecipe("tarkov", CraftingRecipe.createRecipe("tarkovtwoone_chestplate",
            new ItemStack(Items.STRING), 36,
            new ItemStack(Items.WHITE_WOOL), 4,
            new ItemStack(Items.DIAMOND), 4,
            new ItemStack(Items.IRON_INGOT), 48,
            new ItemStack(Items.COAL), 48,
            new ItemStack(Items.YELLOW_DYE), 1
        ));
        
        // A heavy-tier chestplate with two dyes, 1 yellow and 1 brown, making seven inputs in
        // total.
        addRecipe("tarkov", CraftingRecipe.createRecipe("tarkoveight_chestplate",
            new ItemStack(Items.STRING), 36,
            new ItemStack(Items.WHITE_WOOL), 4,
            new ItemStack(Items.DIAMOND), 4,
            new ItemStack(Items.IRON_INGOT), 48,
            new ItemStack(Items.COAL), 48,
            new ItemStack(Items.YELLOW_DYE), 1,
            new ItemStack(Items.BROWN_DYE), 1
        ));
        
        // Differs from the heavy-tier helmet in two counts: 36 iron instead of 24 and 42 coal
        // instead of 36.
        addRecipe("tarkov", CraftingRecipe.createRecipe("russpecnazold_helmet",
            new ItemStack(Items.STRING), 16,
            new ItemStack(Items.WHITE_WOOL), 2,
            new ItemStack(Items.DIAMOND), 2,
            new ItemStack(Items.IRON_INGOT), 36,
            new ItemStack(Items.COAL), 42,
            new ItemStack(Items.GREEN_DYE), 1
        ));
        
        addRecipe("tarkov", CraftingRecipe.createRecipe("russpecnazold_chestplate",
            new ItemStack(Items.STRING), 36,
            new ItemStack(Items.WHITE_WOOL), 4,
            new ItemStack(Items.DIAMOND), 4,
            new ItemStack(Items.IRON_INGOT), 48,
            new ItemStack(Items.COAL), 48,
            new ItemStack(Items.GREEN_DYE), 1,
            new ItemStack(Items.BROWN_DYE), 1
        ));
        
        // A heavy-tier chestplate whose dye count is 2 black rather than the usual single dye.
        addRecipe("tarkov", CraftingRecipe.createRecipe("tarkovsioenballisticstac_chestplate",
            new ItemStack(Items.STRING), 36,
            new ItemStack(Items.WHITE_WOOL), 4,
            new ItemStack(Items.DIAMOND), 4,
            new ItemStack(Items.IRON_INGOT), 48,
            new ItemStack(Items.COAL), 48,
            new ItemStack(Items.BLACK_DYE), 2
        ));
        
        addRecipe("tarkov", CraftingRecipe.createRecipe("tarkovsioenballisticstac_leggings",
            new ItemStack(Items.STRING), 24,
            new ItemStack(Items.WHITE_WOOL), 3,
            new ItemStack(Items.DIAMOND), 3,
            new ItemStack(Items.IRON_INGOT), 36,
            new ItemStack(Items.COAL), 36,
            new ItemStack(Items.BLACK_DYE), 1
        ));
        
        addRecipe("tarkov", CraftingRecipe.createRecipe("nswcseal_helmet",
            new ItemStack(Items.STRING), 8,
            new ItemStack(Items.WHITE_WOOL), 1,
            new ItemStack(Items.IRON_INGOT), 12,
            new ItemStack(Items.COAL), 6,
            new ItemStack(Items.GREEN_DYE), 1
        ));
        
        addRecipe("tarkov", CraftingRecipe.createRecipe("nswcseal_chestplate",
            new ItemStack(Items.STRING), 18,
            new ItemStack(Items.WHITE_WOOL), 2,
            new ItemStack(Items.IRON_INGOT), 24,
            new ItemStack(Items.COAL), 12,
            new ItemStack(Items.GREEN_DYE), 1
        ));
        
        addRecipe("tarkov", CraftingRecipe.createRecipe("nswcseal_leggings",
            new ItemStack(Items.STRING), 6,
            new ItemStack(Items.WHITE_WOOL), 1,
            new ItemStack(Items.IRON_INGOT), 1,
            new ItemStack(Items.BROWN_DYE), 1
        ));
        
        addRecipe("tarkov", CraftingRecipe.createRecipe("kzonerusssetoperator_helmet",
            new ItemStack(Items.STRING), 8,
            new ItemStack(Items.WHITE_WOOL), 1,
            new ItemStack(Items.IRON_INGOT), 12,
            new ItemStack(Items.COAL), 6,
            new ItemStack(Items.GREEN_DYE), 1
        ));
        
        addRecipe("tarkov", CraftingRecipe.createRecipe("kzonerusssetoperator_chestplate",
            new ItemStack(Items.STRING), 18,
            new ItemStack(Items.WHITE_WOOL), 2,
            new ItemStack(Items.IRON_INGOT), 24,
            new ItemStack(Items.COAL), 12,
            new ItemStack(Items.GREEN_DYE), 1
        ));
        
        addRecipe("tarkov", CraftingRecipe.createRecipe("kzonerussetonethreesnow_helmet",
            new ItemStack(Items.STRING), 8,
            new ItemStack(Items.WHITE_WOOL), 1,
            new ItemStack(Items.IRON_INGOT), 12,
            new ItemStack(Items.COAL), 6,
            new ItemStack(Items.WHITE_DYE), 1
        ));
        
        addRecipe("tarkov", CraftingRecipe.createRecipe("kzonerussetonee_chestplate",
            new ItemStack(Items.STRING), 18,
            new ItemStack(Items.WHITE_WOOL), 2,
            new ItemStack(Items.IRON_INGOT), 24,
            new ItemStack(Items.COAL), 12,
            new ItemStack(Items.GREEN_DYE), 1
        ));
        
        addRecipe("tarkov", CraftingRecipe.createRecipe("first_spear_strandhogg_helmet",
            new ItemStack(Items.STRING), 8,
            new ItemStack(Items.WHITE_WOOL), 1,
            new ItemStack(Items.IRON_INGOT), 12,
            new ItemStack(Items.COAL), 6,
            new ItemStack(Items.BLACK_DYE), 1
        ));
        
        addRecipe("tarkov", CraftingRecipe.createRecipe("first_spear_strandhogg_chestplate",
            new ItemStack(Items.STRING), 18,
            new ItemStack(Items.WHITE_WOOL), 2,
            new ItemStack(Items.IRON_INGOT), 24,
            new ItemStack(Items.COAL), 12,
            new ItemStack(Items.BLACK_DYE), 1
        ));
        
        addRecipe("tarkov", CraftingRecipe.createRecipe("krechetset_helmet",
            new ItemStack(Items.STRING), 8,
            new ItemStack(Items.WHITE_WOOL), 1,
            new ItemStack(Items.IRON_INGOT), 12,
            new ItemStack(Items.COAL), 6,
            new ItemStack(Items.ORANGE_DYE), 1
        ));
        
        addRecipe("tarkov", CraftingRecipe.createRecipe("krechetset_chestplate",
            new ItemStack(Items.STRING), 18,
            new ItemStack(Items.WHITE_WOOL), 2,
            new ItemStack(Items.IRON_INGOT), 24,
            new ItemStack(Items.COAL), 12,
            new ItemStack(Items.ORANGE_DYE), 1
        ));
        
        addRecipe("tarkov", CraftingRecipe.createRecipe("caps_set_helmet",
            new ItemStack(Items.STRING), 8,
            new ItemStack(Items.WHITE_WOOL), 1,
            new ItemStack(Items.IRON_INGOT), 12,
            new ItemStack(Items.COAL), 6,
            new ItemStack(Items.GREEN_DYE), 1
        ));
        
        addRecipe("tarkov", CraftingRecipe.createRecipe("caps_set_chestplate",
            new ItemStack(Items.STRING), 18,
            new ItemStack(Items.WHITE_WOOL), 2,
            new ItemStack(Items.IRON_INGOT), 24,
            new ItemStack(Items.COAL), 12,
            new ItemStack(Items.GREEN_DYE), 1
        ));
        
        addRecipe("tarkov", CraftingRecipe.createRecipe("flyye_helmet",
            new ItemStack(Items.STRING), 16,
            new ItemStack(Items.WHITE_WOOL), 2,
            new ItemStack(Items.DIAMOND), 2,
            new ItemStack(Items.IRON_INGOT), 24,
            new ItemStack(Items.COAL), 36,
            new ItemStack(Items.GREEN_DYE), 1
        ));
        
        addRecipe("tarkov", CraftingRecipe.createRecipe("flyye_chestplate",
            new ItemStack(Items.STRING), 36,
            new ItemStack(Items.WHITE_WOOL), 4,
            new ItemStack(Items.DIAMOND), 4,
            new ItemStack(Items.IRON_INGOT), 48,
            new ItemStack(Items.COAL), 48,
            new ItemStack(Items.GREEN_DYE), 1
        ));
        
        addRecipe("tarkov", CraftingRecipe.createRecipe("bdlv_119_helmet",
            new ItemStack(Items.STRING), 8,
            new ItemStack(Items.WHITE_WOOL), 1,
            new ItemStack(Items.IRON_INGOT), 12,
            new ItemStack(Items.COAL), 6,
            new ItemStack(Items.BLACK_DYE), 1
        ));
        
        addRecipe("tarkov", CraftingRecipe.createRecipe("bdlv_119_chestplate",
            new ItemStack(Items.STRING), 18,
            new ItemStack(Items.WHITE_WOOL), 2,
            new ItemStack(Items.IRON_INGOT), 24,
            new ItemStack(Items.COAL), 12,
            new ItemStack(Items.BLACK_DYE), 1
        ));
        
        // Takes two mod items, ModItems.NVG_MODULE and GAS_MASK_MODULE, in addition to vanilla
        // items. Their .get() calls run inside this static initializer, so the first touch of
        // ArmorRecipes must happen when those calls can succeed. If they throw, class
        // initialization fails.
        addRecipe("tarkov", CraftingRecipe.createRecipe("heavyexoskeleton_helmet",
            new ItemStack(Items.STRING), 16,
            new ItemStack(Items.WHITE_WOOL), 2,
            new ItemStack(Items.DIAMOND), 2,
            new ItemStack(Items.IRON_INGOT), 24,
            new ItemStack(Items.COAL), 36,
            new ItemStack(Items.NETHERITE_INGOT), 2,
            new ItemStack(ModItems.NVG_MODULE.get()), 1,
            new ItemStack(ModItems.GAS_MASK_MODULE.get()), 1
        ));
        
        // The heavy-tier chestplate cost is topped up with 3 netherite, 32 redstone and 5 pistons,
        // for eight inputs. The leggings below use 2, 16 and 2 of these extras.
        addRecipe("tarkov", CraftingRecipe.createRecipe("heavyexoskeleton_chestplate",
            new ItemStack(Items.STRING), 36,
            new ItemStack(Items.WHITE_WOOL), 4,
            new ItemStack(Items.DIAMOND), 4,
            new ItemStack(Items.IRON_INGOT), 48,
            new ItemStack(Items.COAL), 48,
            new ItemStack(Items.NETHERITE_INGOT), 3,
            new ItemStack(Items.REDSTONE), 32,
            new ItemStack(Items.PISTON), 5
        ));
        
        addRecipe("tarkov", CraftingRecipe.createRecipe("heavyexoskeleton_leggings",
            new ItemStack(Items.STRING), 24,
            new ItemStack(Items.WHITE_WOOL), 3,
            new ItemStack(Items.DIAMOND), 3,
            new ItemStack(Items.IRON_INGOT), 36,
            new ItemStack(Items.COAL), 36,
            new ItemStack(Items.NETHERITE_INGOT), 2,
            new ItemStack(Items.REDSTONE), 16,
            new ItemStack(Items.PISTON), 2
        ));
        
        // Caps come in plain and "wh" pairs that have identical inputs, 1 wool and 1 dye. Both
        // members of each pair stay, since their result ids differ.
        addRecipe("caps", CraftingRecipe.createRecipe("capblack_helmet",
            new ItemStack(Items.WHITE_WOOL), 1,
            new ItemStack(Items.BLACK_DYE), 1
        ));
        
        addRecipe("caps", CraftingRecipe.createRecipe("capblackwh_helmet",
            new ItemStack(Items.WHITE_WOOL), 1,
            new ItemStack(Items.BLACK_DYE), 1
        ));
        
        addRecipe("caps", CraftingRecipe.createRecipe("caphaki_helmet",
            new ItemStack(Items.WHITE_WOOL), 1,
            new ItemStack(Items.YELLOW_DYE), 1
        ));
        
        addRecipe("caps", CraftingRecipe.createRecipe("caphakiwh_helmet",
            new ItemStack(Items.WHITE_WOOL), 1,
            new ItemStack(Items.YELLOW_DYE), 1
        ));
        
        addRecipe("caps", CraftingRecipe.createRecipe("capolive_helmet",
            new ItemStack(Items.WHITE_WOOL), 1,
            new ItemStack(Items.GREEN_DYE), 1
        ));
        
        addRecipe("caps", CraftingRecipe.createRecipe("capolivewh_helmet",
            new ItemStack(Items.WHITE_WOOL), 1,
            new ItemStack(Items.GREEN_DYE), 1
        ));
        
        // Shares the olive caps' exact cost of 1 wool and 1 green dye.
        addRecipe("caps", CraftingRecipe.createRecipe("panama_helmet",
            new ItemStack(Items.WHITE_WOOL), 1,
            new ItemStack(Items.GREEN_DYE), 1
        ));
        
        // The last recipe registered. After it, "caps" holds up to eight entries, depending on how
        // many results addRecipe accepted.
        addRecipe("caps", CraftingRecipe.createRecipe("panamamsking_helmet",
            new ItemStack(Items.STRING), 2,
            new ItemStack(Items.WHITE_WOOL), 1,
            new ItemStack(Items.GREEN_DYE), 1
        ));
    }
    
    /**
     * The only way a recipe enters the catalogue. It appends the recipe to the flat list and to
     * its category's list, so the two collections stay in step.
     */
    private static void addRecipe(String category, CraftingRecipe recipe) {
        // The result stack is the key used both for the empty check and for duplicate detection.
        ItemStack result = recipe.getResult();
        // A recipe is skipped silently in two cases: its result is empty, or an earlier recipe
        // already yields the same item. The first registration of an item therefore wins. Because
        // of short-circuit evaluation, hasResult is never called for an empty result.
        if (result.isEmpty() || hasResult(result)) return;
        // The recipe goes into the flat list before the category list. It is visible to hasResult
        // from this point on for every later addRecipe call.
        ALL_RECIPES.add(recipe);
        // For the eleven names created in initCategories, computeIfAbsent just returns the
        // existing list. A name not created there, for example "cap", would gain a new key placed
        // after "caps" at the end of getCategories.
        RECIPE_CATEGORIES.computeIfAbsent(category, k -> new ArrayList<>()).add(recipe);
    }
    
    /**
     * Scans the whole flat list linearly, so each check costs time in proportion to the number of
     * recipes already accepted. Adding n recipes this way costs on the order of n squared
     * comparisons in total.
     */
    private static boolean hasResult(ItemStack result) {
        for (CraftingRecipe recipe : ALL_RECIPES) {
            // ItemStack.isSameItem compares only the item type, not the count or any extra data on
            // the stack. Two results of the same item with different counts therefore count as
            // duplicates.
            if (ItemStack.isSameItem(recipe.getResult(), result)) return true;
        }
        // An empty ALL_RECIPES, as on the very first call, falls straight through to here, so the
        // first non-empty recipe is always accepted.
        return false;
    }
    
    /**
     * Returns a fresh copy on every call. Adding to or removing from it leaves the catalogue
     * unchanged, though the CraftingRecipe objects inside are the same instances the catalogue
     * holds.
     */
    public static List<CraftingRecipe> getAllRecipes() {
        return new ArrayList<>(ALL_RECIPES);
    }
    
    /**
     * Returns the category names in the order initCategories inserted them, followed by any names
     * created later through computeIfAbsent. Names whose lists are empty are included.
     */
    public static List<String> getCategories() {
        return new ArrayList<>(RECIPE_CATEGORIES.keySet());
    }
    
    /**
     * Returns a copy of one category's list in registration order. An unknown name falls back to
     * an empty list rather than null. Because HashMap-based maps accept null keys, a null category
     * also yields an empty list instead of throwing.
     */
    public static List<CraftingRecipe> getRecipesByCategory(String category) {
        // The default list is created on every call, even when the category exists, and the result
        // is then copied again. Either way, the caller never gets the map's internal list.
        return new ArrayList<>(RECIPE_CATEGORIES.getOrDefault(category, new ArrayList<>()));
    }
    
    /**
     * Finds a recipe by the path part of the result item's id, returning the first match in
     * registration order or null if nothing matches. A null resultId throws NullPointerException
     * at the contains call.
     */
    public static CraftingRecipe findRecipeByResult(String resultId) {
        String itemId = resultId;
        // Only the text after the first colon is kept. For example, "ns:nvgmodule" becomes
        // "nvgmodule", "nvgmodule" stays unchanged, and "a:b:c" becomes "b:c".
        if (resultId.contains(":")) {
            itemId = resultId.substring(resultId.indexOf(':') + 1);
        }

        // The scan follows ALL_RECIPES order. If two recipes' result items differ only by
        // namespace and share a path, the earlier-registered recipe is the one returned.
        for (CraftingRecipe recipe : ALL_RECIPES) {
            // The item's string form is used as its id. It is stripped below in the same way as
            // the input, so the comparison works whether or not that string carries a namespace.
            String recipeItemId = recipe.getResult().getItem().toString();
            // This mirrors the stripping applied to resultId, so both sides are compared as bare
            // paths. Without it, "ns:x" would never equal "x".
            if (recipeItemId.contains(":")) {
                recipeItemId = recipeItemId.substring(recipeItemId.indexOf(':') + 1);
            }
            
            // This is an exact, case-sensitive String.equals, with no trimming or lowercasing. "
            // Nvgmodule" would not match "nvgmodule".
            if (recipeItemId.equals(itemId)) {
                return recipe;
            }
        }
        // Reached when no recipe matches, including when the id belongs to a result whose recipe
        // was dropped by addRecipe. Callers must handle null.
        return null;
    }
}
