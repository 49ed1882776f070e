/*
 * Client screen for an armor crafting block, with three parts: a scrolling row of recipe buttons,
 * the ingredient list of the selected recipe, and a repair section made of an armor slot, an iron
 * cost and a repair button. Scrolling comes from the arrow buttons, the mouse wheel over the row,
 * or the left and right keys. All three go through setScrollOffset and then updateRecipeButtons,
 * which rebuilds the visible buttons and clamps the offset. Choosing a recipe, repairing and
 * switching to the customization screen are sent to the server as payloads that carry the menu's
 * block position. The menu supplies the selected recipe, the armor in the repair slot, the repair
 * cost and whether repair is possible, and each frame reads these again.
 */
package net.welratra.tacticalgear.client.screen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.welratra.tacticalgear.TacticalGear;
import net.welratra.tacticalgear.crafting.ArmorRecipes;
import net.welratra.tacticalgear.crafting.CraftingRecipe;
import net.welratra.tacticalgear.menu.ArmorCraftingMenu;
import net.welratra.tacticalgear.network.RepairArmorPayload;
import net.welratra.tacticalgear.network.SelectRecipePayload;
import net.welratra.tacticalgear.network.SwitchToCustomizationPayload;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.network.PacketDistributor;

import org.lwjgl.glfw.GLFW;

public class ArmorCraftingScreen extends AbstractContainerScreen<ArmorCraftingMenu> {
    private static final ResourceLocation GUI_TEXTURE = TacticalGear.id("textures/screens/armor_crafting.png");

    /**
     * Six recipes are visible at once. The scroll offset is the index of the leftmost one and
     * moves by one recipe per step.
     */
    private static final int RECIPES_PER_ROW = 6;
    private static final int RECIPE_ROW_Y = 20;
    private static final int RECIPE_BUTTON_SIZE = 20;
    private static final int RECIPE_BUTTON_SPACING = 2;

    private static final int REPAIR_SLOT_X = 15;
    private static final int REPAIR_SLOT_Y = 65 + 21;

    private static final int REPAIR_COST_X = 40;
    private static final int REPAIR_COST_Y = 68 + 21;

    private static final int REPAIR_BUTTON_X = 15;
    private static final int REPAIR_BUTTON_Y = 85 + 21;
    private static final int REPAIR_BUTTON_WIDTH = 60;
    private static final int REPAIR_BUTTON_HEIGHT = 20;

    private static final int SWITCH_BUTTON_X = 175;
    private static final int SWITCH_BUTTON_Y = 5;

    private static final int RESOURCES_LEFT_X = 80;
    private static final int RESOURCES_RIGHT_X = 125;
    private static final int RESOURCES_Y = 50;

    /**
     * This map is static, so every instance of the screen shares it, and it is keyed by the menu's
     * block position. Reopening the screen for the same block restores the row where it was left,
     * while different blocks keep separate offsets.
     */
    private static final Map<BlockPos, Integer> SCROLL_POSITIONS = new HashMap<>();

    private final List<RecipeButton> recipeButtons = new ArrayList<>();
    /**
     * Read once in the constructor; scrollOffset and the button loop both index into this list.
     */
    private final List<CraftingRecipe> allRecipes;

    private Button prevButton;
    private Button nextButton;
    private Button repairButton;

    private int scrollOffset;

    public ArmorCraftingScreen(ArmorCraftingMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        this.imageWidth = 176;
        this.imageHeight = 216;

        this.allRecipes = ArmorRecipes.getAllRecipes();

        // The stored value is only floored at zero here. The upper bound is applied when init
        // calls updateRecipeButtons.
        this.scrollOffset = Math.max(0, SCROLL_POSITIONS.getOrDefault(menu.pos(), 0));
    }

    @Override
    public void init() {
        super.init();

        // The prev and next buttons must exist before updateRecipeButtons runs at the end of init,
        // because it sets their visible flags.
        this.prevButton = Button.builder(
                Component.literal("<"),
                        button -> this.scrollLeft())
                .bounds(this.leftPos + 7, this.topPos + RECIPE_ROW_Y, 15, RECIPE_BUTTON_SIZE)
                .build();

        this.nextButton = Button.builder(
                Component.literal(">"),
                        button -> this.scrollRight())
                .bounds(this.leftPos + 155, this.topPos + RECIPE_ROW_Y, 15, RECIPE_BUTTON_SIZE)
                .build();

        this.addRenderableWidget(this.prevButton);
        this.addRenderableWidget(this.nextButton);

        // Only the block position is sent; the client opens no other screen itself and leaves the
        // switch to the server.
        Button switchButton = Button.builder(
                Component.literal("⚙"),
                        button -> PacketDistributor.sendToServer(new SwitchToCustomizationPayload(this.menu.pos())))
                .bounds(this.leftPos + SWITCH_BUTTON_X, this.topPos + SWITCH_BUTTON_Y, 20, 20)
                .build();
        this.addRenderableWidget(switchButton);

        // The click checks canRepair again. renderRepairInfo also sets active from canRepair on
        // every frame, so the button is disabled whenever repair is not possible.
        this.repairButton = Button.builder(Component.translatable("gui.caps_awim_tactical_gear_rework.repair"), button -> {
            if (this.menu.canRepair())
                PacketDistributor.sendToServer(new RepairArmorPayload(this.menu.pos()));
        }).bounds(this.leftPos + REPAIR_BUTTON_X, this.topPos + REPAIR_BUTTON_Y, REPAIR_BUTTON_WIDTH, REPAIR_BUTTON_HEIGHT).build();
        this.addRenderableWidget(this.repairButton);

        this.updateRecipeButtons();
    }

    /**
     * Both scroll methods may step past either end. setScrollOffset floors the value at zero and
     * updateRecipeButtons clamps the top, so scrolling right at the end just rebuilds the same
     * row.
     */
    private void scrollLeft() {
        this.setScrollOffset(this.scrollOffset - 1);
        this.updateRecipeButtons();
    }

    private void scrollRight() {
        this.setScrollOffset(this.scrollOffset + 1);
        this.updateRecipeButtons();
    }

    /**
     * Only the lower bound is enforced here. The stored value can briefly exceed the last valid
     * offset until updateRecipeButtons clamps it and stores it again.
     */
    private void setScrollOffset(int value) {
        this.scrollOffset = Math.max(0, value);
        SCROLL_POSITIONS.put(this.menu.pos(), this.scrollOffset);
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        int top  = this.topPos + RECIPE_ROW_Y;
        int bottom = top + RECIPE_BUTTON_SIZE;
        int left = this.leftPos + 7;
        int right = this.leftPos + 170;

        // The wheel is handled only over the recipe row, from the prev button's left edge to the
        // next button's right edge, with inclusive bounds. Wheel up scrolls right and wheel down
        // scrolls left; a zero vertical delta or a pointer elsewhere falls through to the default
        // handling.
        if (mouseX >= left && mouseX <= right && mouseY >= top && mouseY <= bottom) {
            if (scrollY > 0) {
                this.scrollRight();
                return true;
            } else if (scrollY < 0) {
                this.scrollLeft();
                return true;
            }
        }
        return super.mouseScrolled(mouseX, mouseY, scrollX, scrollY);
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // The left and right arrow keys always scroll and are consumed, even when the row cannot
        // move, so they never reach the default key handling. Every other key passes through.
        if (keyCode == GLFW.GLFW_KEY_LEFT) {
            this.scrollLeft();
            return true;
        } else if (keyCode == GLFW.GLFW_KEY_RIGHT) {
            this.scrollRight();
            return true;
        }
        return super.keyPressed(keyCode, scanCode, modifiers);
    }

    private void updateRecipeButtons() {
        // Old buttons must be removed as widgets, not only dropped from the list, or they would
        // stay rendered and clickable.
        for (RecipeButton button : this.recipeButtons) {
            this.removeWidget(button);
        }
        this.recipeButtons.clear();

        // Example: with 10 recipes maxOffset is 4, so an offset of 7 becomes 4. The row then shows
        // recipes 4 to 9, prev is visible, and next is hidden because endIndex equals the size.
        // With six or fewer recipes maxOffset is 0 and both arrows hide.
        int maxOffset = Math.max(0, allRecipes.size() - RECIPES_PER_ROW);
        this.setScrollOffset(Mth.clamp(this.scrollOffset, 0, maxOffset));

        int startIndex = this.scrollOffset;
        int endIndex = Math.min(startIndex + RECIPES_PER_ROW, this.allRecipes.size());

        // The first tile starts 16 pixels right of the prev button's left edge, just past its
        // 15-pixel width. Each step is 22 pixels, so the sixth tile spans 133 to 153 relative to
        // leftPos and ends before next at 155.
        int startX = this.leftPos + 7 + 16;
        int y = this.topPos + RECIPE_ROW_Y;

        for (int i = startIndex; i < endIndex; i++) {
            int buttonX = startX + (i - startIndex) * (RECIPE_BUTTON_SIZE + RECIPE_BUTTON_SPACING);
            RecipeButton button = new RecipeButton(
                    buttonX, y, RECIPE_BUTTON_SIZE, RECIPE_BUTTON_SIZE,
                    this.allRecipes.get(i)
            );
            this.recipeButtons.add(button);
            this.addRenderableWidget(button);
        }

        this.prevButton.visible = this.scrollOffset > 0;
        this.nextButton.visible = endIndex < allRecipes.size();
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        // The texture is 176 by 216, the same as the panel, so the whole image is drawn one to
        // one.
        graphics.blit(GUI_TEXTURE, this.leftPos, this.topPos, 0, 0,
                this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
    }

    /**
     * Left empty so the default title and inventory labels are not drawn; render draws a centered
     * title instead.
     */
    @Override
    protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // The text and custom tooltips come after super.render so they appear above the
        // background, slots and widgets. The hovered-slot tooltip is drawn last.
        super.render(graphics, mouseX, mouseY, partialTick);

        graphics.drawCenteredString(this.font,
                Component.translatable("gui.caps_awim_tactical_gear_rework.crafting_title"),
                this.leftPos + (this.imageWidth / 2),
                this.topPos + 5,
                0xFFFFFF);

        CraftingRecipe selectedRecipe = this.menu.getSelectedRecipe();
        if (selectedRecipe != null)
            this.renderRecipeInfo(graphics, selectedRecipe);

        this.renderRepairInfo(graphics);

        if(isHovering(this.leftPos + SWITCH_BUTTON_X, this.topPos + SWITCH_BUTTON_Y, 20, 20, mouseX, mouseY))
            graphics.renderTooltip(this.font, Component.translatable("gui.caps_awim_tactical_gear_rework.customization"), mouseX, mouseY);

        // The hint shows only while the repair slot is empty, and the hover test covers the slot's
        // 16 by 16 area.
        if (isHovering(this.leftPos + REPAIR_SLOT_X, this.topPos + REPAIR_SLOT_Y, 16, 16, mouseX, mouseY) && this.menu.getArmorToRepair().isEmpty())
            graphics.renderTooltip(this.font, Component.translatable("gui.caps_awim_tactical_gear_rework.repair_hint"), mouseX, mouseY);

        ItemStack armor = this.menu.getArmorToRepair();
        // The hover area starts 3 pixels above the cost text to include the iron icon and is 35
        // pixels wide, enough for icon and count. It applies only to damaged armor, the same case
        // in which renderRepairInfo draws the cost.
        if (!armor.isEmpty() && armor.isDamaged() && isHovering(leftPos + REPAIR_COST_X, topPos + REPAIR_COST_Y - 3, 35, 16, mouseX, mouseY)) {
            List<Component> lines = List.of(
                    Component.translatable("gui.caps_awim_tactical_gear_rework.repair_cost"),
                    Component.translatable("gui.caps_awim_tactical_gear_rework.repair_cost_iron", this.menu.getRepairCost()),
                    Component.literal(""),
                    Component.translatable("gui.caps_awim_tactical_gear_rework.repair_cost_depends"),
                    Component.translatable("gui.caps_awim_tactical_gear_rework.repair_cost_material"),
                    Component.translatable("gui.caps_awim_tactical_gear_rework.repair_cost_health"),
                    Component.translatable("gui.caps_awim_tactical_gear_rework.repair_cost_enchant")
            );
            List<FormattedCharSequence> tooltip = new ArrayList<>();
            for (Component line : lines)
                tooltip.addAll(this.font.split(line, 200));
            graphics.renderTooltip(this.font, tooltip, mouseX, mouseY);
        }

        this.renderTooltip(graphics, mouseX, mouseY);
    }

    private void renderRecipeInfo(GuiGraphics graphics, CraftingRecipe recipe) {
        // Availability is judged against the local player's inventory as the client currently sees
        // it.
        Inventory inventory = this.minecraft.player.getInventory();
        List<CraftingRecipe.IngredientEntry> ingredients = recipe.getIngredients();

        // Ingredients are split into two columns, and the left column takes the extra entry when
        // the count is odd. Example: 5 ingredients give halfSize 3, so indices 0 to 2 go left in
        // rows 0 to 2 and indices 3 and 4 go right in rows 0 and 1 (3 % 3 = 0, 4 % 3 = 1). With no
        // ingredients the loop never runs, so a halfSize of zero is never used as a divisor.
        int halfSize = (ingredients.size() + 1) / 2;

        for (int i = 0; i < ingredients.size(); i++) {
            CraftingRecipe.IngredientEntry ingredient = ingredients.get(i);

            // Counts the player cannot cover are drawn in red.
            int textColor = ingredient.hasEnough(inventory) ? 0xFFFFFF : 0xFF5555;

            int x = (i < halfSize) ? (this.leftPos + RESOURCES_LEFT_X) : (this.leftPos + RESOURCES_RIGHT_X);
            int y = this.topPos + RESOURCES_Y + (i % halfSize) * 16;

            // The 16-pixel icon is raised 3 pixels so the 8-pixel count text beside it sits near
            // the icon's middle.
            graphics.renderItem(ingredient.getItem(), x, y - 3);

            graphics.drawString(this.font, "x" + ingredient.getCount(), x + 18, y, textColor, false);
        }
    }

    private void renderRepairInfo(GuiGraphics graphics) {
        ItemStack armor = this.menu.getArmorToRepair();
        // Set before the early return so the button's active state follows the menu on every
        // frame, even when no cost is drawn.
        repairButton.active = this.menu.canRepair();

        if (armor.isEmpty() || !armor.isDamaged()) {
            return;
        }

        int costX = this.leftPos + REPAIR_COST_X;
        int costY = this.topPos + REPAIR_COST_Y;

        graphics.renderItem(new ItemStack(Items.IRON_INGOT), costX, costY - 3);

        // The cost count turns red when hasIronInInventory reports no iron.
        int color = this.menu.hasIronInInventory() ? 0xFFFFFF : 0xFF5555;
        graphics.drawString(this.font, "x" + this.menu.getRepairCost(), costX + 18, costY, color, false);
    }

    /**
     * Takes absolute screen coordinates, so callers add leftPos and topPos themselves. The right
     * and bottom edges are exclusive.
     */
    private boolean isHovering(int x, int y, int width, int height, int mouseX, int mouseY) {
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    /**
     * One tile per visible recipe. It draws the result item, a blue tint when selected, and a
     * green check badge when canCraft passes for the player's current inventory.
     */
    private class RecipeButton extends AbstractWidget {
        private final CraftingRecipe recipe;
        private boolean selected;

        private RecipeButton(int x, int y, int width, int height, CraftingRecipe recipe) {
            super(x, y, width, height, recipe.getResult().getHoverName());
            this.recipe = recipe;
            // Compared by identity with the menu's selected recipe, so the row rebuilt after
            // scrolling keeps the highlight on the same recipe object.
            this.selected = ArmorCraftingScreen.this.menu.getSelectedRecipe() == recipe;
        }

        @Override
        protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
            int bgColor = this.selected ? 0xFF6666AA : 0xFF666666;
            int borderColor = this.selected ? 0xFF8888CC : 0xFF888888;

            graphics.fill(this.getX(), this.getY(), this.getX() + this.width, this.getY() + this.height, bgColor);

            // Four one-pixel strips draw the top, left, right and bottom border over the
            // background fill.
            graphics.fill(this.getX(), this.getY(), this.getX() + this.width, this.getY() + 1, borderColor);
            graphics.fill(this.getX(), this.getY(), this.getX() + 1, this.getY() + this.height, borderColor);
            graphics.fill(this.getX() + this.width - 1, this.getY(), this.getX() + this.width, this.getY() + this.height, borderColor);
            graphics.fill(this.getX(), this.getY() + this.height - 1, this.getX() + this.width, this.getY() + this.height, borderColor);

            graphics.renderItem(this.recipe.getResult(), this.getX() + 2, this.getY() + 2);

            // canCraft is evaluated on every frame for each visible tile, so the badge follows
            // inventory changes.
            if (this.recipe.canCraft(ArmorCraftingScreen.this.minecraft.player.getInventory())) {
                graphics.fill(this.getX() + this.width - 6, this.getY(),
                        this.getX() + this.width, this.getY() + 6, 0xFF55FF55);
                graphics.drawString(ArmorCraftingScreen.this.font, "✓",
                        this.getX() + this.width - 5, this.getY() + 1, 0xFF000000, false);
            }

            // The recipe name tooltip is drawn from inside the widget's own render.
            if (this.isMouseOver(mouseX, mouseY)) {
                graphics.renderTooltip(ArmorCraftingScreen.this.font,
                        this.recipe.getResult().getHoverName(), mouseX, mouseY);
            }
        }

        @Override
        public void onClick(double mouseX, double mouseY) {
            // Every visible tile is cleared first, so exactly one shows as selected.
            for (RecipeButton btn : ArmorCraftingScreen.this.recipeButtons) {
                btn.selected = false;
            }
            this.selected = true;

            // The server learns the choice from the block position and the result item's string
            // form. The menu is then updated locally, so the ingredient list changes without
            // waiting for a reply.
            PacketDistributor.sendToServer(
                    new SelectRecipePayload(ArmorCraftingScreen.this.menu.pos(), recipe.getResult().getItem().toString())
            );
            ArmorCraftingScreen.this.menu.selectRecipe(this.recipe);
        }

        @Override
        protected void updateWidgetNarration(NarrationElementOutput narrationElementOutput) {
            this.defaultButtonNarrationText(narrationElementOutput);
        }
    }
}
