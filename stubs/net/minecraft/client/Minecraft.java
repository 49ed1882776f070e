package net.minecraft.client;

import javax.annotation.Nullable;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

import standin.Connection;

/** Stand-in for Minecraft's client (host API): its player, level, open screen, HUD, key input and loaded models. */
public class Minecraft {
    private static Minecraft instance;

    public final Options options = new Options();
    public final Font font = new Font();
    public final Gui gui = new Gui();
    public final KeyboardHandler keyboardHandler = new KeyboardHandler(this);
    private final EntityModelSet entityModels = new EntityModelSet();
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    @Nullable
    public LocalPlayer player;
    @Nullable
    public ClientLevel level;
    @Nullable
    public Screen screen;
    private Connection connection;

    public Minecraft() {
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public EntityModelSet getEntityModels() {
        return entityModels;
    }

    public RenderBuffers renderBuffers() {
        return renderBuffers;
    }

    public ItemRenderer getItemRenderer() {
        return itemRenderer;
    }

    public Connection getConnection() {
        return connection;
    }

    /** Stand-in for joining a world: the player, its level and the link to the server. */
    public void joinWorld(LocalPlayer player, ClientLevel level, Connection connection) {
        setScreen(null);
        keyboardHandler.releaseAll();
        this.player = player;
        this.level = level;
        this.connection = connection;
        this.options.hideGui = false;
    }

    public void setScreen(@Nullable Screen screen) {
        if (this.screen != null) {
            this.screen.removed();
        }
        this.screen = screen;
        if (screen != null) {
            // The screen always gets a fixed 427 by 240 size, where Minecraft passes the window's
            // scaled GUI size.
            screen.init(this, 427, 240);
        }
    }

    public void tick() {
        if (screen != null) {
            screen.tick();
        }
        // Only the screen tick and the Post event happen here; NeoForge also posts
        // ClientTickEvent.Pre first, and Minecraft ticks the level, player and more.
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }

    /** One frame of the HUD and the open screen, with the mouse at the given point, recorded. */
    public GuiGraphics render(int mouseX, int mouseY) {
        GuiGraphics graphics = new GuiGraphics(427, 240);
        gui.render(graphics, DeltaTracker.ONE);
        if (screen != null) {
            screen.render(graphics, mouseX, mouseY, 1.0F);
        }
        return graphics;
    }
}
