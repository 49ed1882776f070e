package standin;

import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import org.lwjgl.glfw.GLFW;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;

/**
 * Stand-in for the game around the mod (host): a world with one player, as an integrated server
 * and its client in one process. It delivers the player's actions the way the game does (use an
 * item, use it on a block, press a key), ticks both sides and draws the player, level and items.
 */
public final class Host {
    private static final int FULL_BRIGHT = 0xF000F0;

    public final ServerLevel level;
    public final ServerPlayer player;
    public final ClientLevel clientLevel;
    public final LocalPlayer clientPlayer;
    public final Minecraft minecraft;
    public final Connection connection;
    public final PlayerRenderer playerRenderer = new PlayerRenderer();
    private final Map<BlockEntityType<?>, BlockEntityRenderer<?>> blockEntityRenderers;

    private Host() {
        ModLoader.load();
        RegistryAccess registries = RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY);
        level = new ServerLevel(registries);
        clientLevel = new ClientLevel(registries);
        level.setClientLevel(clientLevel);
        player = new ServerPlayer(level);
        clientPlayer = new LocalPlayer(clientLevel);
        connection = new Connection(player, clientPlayer);
        minecraft = Minecraft.getInstance();
        minecraft.joinWorld(clientPlayer, clientLevel, connection);
        blockEntityRenderers = BlockEntityRenderers.createEntityRenderers(new BlockEntityRendererProvider.Context(minecraft.getEntityModels()));
    }

    /** Loads the mod (once per process) and joins a new world. */
    public static Host start() {
        return new Host();
    }

    /** One game tick: the server ticks its player and sends the changes, then the client ticks. */
    public void tick() {
        // Only the tick count, effects and the player tick events run here; the game's player tick
        // also moves the player, ticks the inventory and runs the level tick.
        player.tickCount++;
        player.tickEffects();
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(player));
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
        if (!player.containerMenu.stillValid(player)) {
            player.closeContainer();
        }
        connection.sync();
        clientPlayer.tickCount++;
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(clientPlayer));
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(clientPlayer));
        minecraft.tick();
    }

    /** Copies the server's state to the client, as the server does every tick. */
    public void sync() {
        connection.sync();
    }

    /** Right-click with the item in the hand, in the air: the client first, then the server. */
    public InteractionResult useItem(InteractionHand hand) {
        // The client's result is dropped and its hand is not replaced here; the sync below copies
        // the server's inventory over it.
        clientPlayer.getItemInHand(hand).use(clientLevel, clientPlayer, hand);
        ItemStack held = player.getItemInHand(hand);
        InteractionResultHolder<ItemStack> result = held.use(level, player, hand);
        if (result.getObject() != held) {
            player.setItemInHand(hand, result.getObject());
        }
        connection.sync();
        return result.getResult();
    }

    /** Right-click on the block at pos with the item in the hand: the client first, then the server. */
    public InteractionResult useItemOn(InteractionHand hand, BlockPos pos) {
        // The hit is always the top face at the block centre, whatever the player is looking at.
        BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false);
        useItemOn(clientPlayer, hand, hit);
        InteractionResult result = useItemOn(player, hand, hit);
        connection.sync();
        return result;
    }

    private static InteractionResult useItemOn(Player player, InteractionHand hand, BlockHitResult hit) {
        boolean handsEmpty = player.getMainHandItem().isEmpty() && player.getOffhandItem().isEmpty();
        // Unlike the game, the held item never gets the block's useItemOn step before
        // useWithoutItem. Only item-free block interaction and the item's own useOn are reached.
        if (hand == InteractionHand.MAIN_HAND && (!player.isSecondaryUseActive() || handsEmpty)) {
            InteractionResult result = player.level().getBlockState(hit.getBlockPos()).useWithoutItem(player.level(), player, hit);
            if (result.consumesAction()) {
                return result;
            }
        }
        ItemStack stack = player.getItemInHand(hand);
        return stack.isEmpty() ? InteractionResult.PASS : stack.useOn(new UseOnContext(player, hand, hit));
    }

    public void pressKey(int key) {
        minecraft.keyboardHandler.keyPress(0L, key, 0, GLFW.GLFW_PRESS, 0);
    }

    public void releaseKey(int key) {
        minecraft.keyboardHandler.keyPress(0L, key, 0, GLFW.GLFW_RELEASE, 0);
    }

    /** Puts the stack in the first curio slot of the player whose tag takes it; null when none does. */
    public String equipCurio(ItemStack stack) {
        var handler = CuriosApi.getCuriosInventory(player).orElseThrow();
        for (var slot : handler.getCurios().entrySet()) {
            // Only index 0 of each slot type is tried, in the handler map's iteration order, so a
            // slot type whose first stack is filled is skipped even if it has more.
            if (slot.getValue().get(0).isEmpty() && CuriosApi.isStackValid(new SlotContext(slot.getKey(), player, 0, false, true), stack)) {
                handler.setEquippedCurio(slot.getKey(), 0, stack);
                connection.sync();
                return slot.getKey();
            }
        }
        return null;
    }

    /** Draws the client's player; returns what was drawn, per render type. */
    public MultiBufferSource.BufferSource renderPlayer() {
        MultiBufferSource.BufferSource buffers = freshBuffers();
        PoseStack poseStack = new PoseStack();
        playerRenderer.render(clientPlayer, 0.0F, 1.0F, poseStack, buffers, FULL_BRIGHT);
        if (!poseStack.clear()) {
            throw new IllegalStateException("Pose stack not empty");
        }
        return buffers;
    }

    /** Draws the block entities of the client's level through their registered renderers. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public MultiBufferSource.BufferSource renderLevel() {
        MultiBufferSource.BufferSource buffers = freshBuffers();
        for (BlockEntity blockEntity : clientLevel.blockEntities().values()) {
            BlockEntityRenderer renderer = blockEntityRenderers.get(blockEntity.getType());
            if (renderer != null) {
                // Each renderer gets an untranslated pose stack and partial tick 1, whereas the
                // game moves to the block's position relative to the camera and uses the light
                // measured there.
                renderer.render(blockEntity, 1.0F, new PoseStack(), buffers, FULL_BRIGHT, OverlayTexture.NO_OVERLAY);
            }
        }
        return buffers;
    }

    /** Draws an item stack as in an inventory slot. */
    public MultiBufferSource.BufferSource renderItem(ItemStack stack) {
        MultiBufferSource.BufferSource buffers = freshBuffers();
        minecraft.getItemRenderer().renderStatic(stack, ItemDisplayContext.GUI, FULL_BRIGHT, OverlayTexture.NO_OVERLAY,
                new PoseStack(), buffers, clientLevel, 0);
        return buffers;
    }

    private MultiBufferSource.BufferSource freshBuffers() {
        MultiBufferSource.BufferSource buffers = minecraft.renderBuffers().bufferSource();
        buffers.endBatch();
        return buffers;
    }
}
