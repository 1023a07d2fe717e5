// The host's part, as FML and the game do it: loads the mod, runs the integrated server and the one client a tick at a time, and records what a player would notice.
package host;

import java.io.Reader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.json.JsonParser;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;

public final class Host {
    public static final IEventBus FORGE = new IEventBus();
    public static final IEventBus MOD = new IEventBus();
    public static final Map<ModConfig.Type, ForgeConfigSpec> CONFIGS = new EnumMap<>(ModConfig.Type.class);
    public static final Map<Class<?>, Supplier<?>> EXTENSIONS = new HashMap<>();
    /** What a player would notice, a line each. */
    public static final List<String> LOG = new ArrayList<>();
    public static Minecraft mc;
    public static MinecraftServer server;
    /** The server's player of the one local client; null while the client is not in a world. */
    public static ServerPlayer player;
    private static Path root;
    private static String modId;

    public static void say(String line) { LOG.add(line.strip()); }

    public static String plain(String text) { return text.replaceAll("§.", ""); }

    /** Starts the game with the mod from its jar or classes folder, loaded as FML loads it, on the title screen. */
    public static void start(Path modFile) throws Exception {
        root = Files.isDirectory(modFile) ? modFile : FileSystems.newFileSystem(modFile).getPath("/");
        try (Reader in = Files.newBufferedReader(root.resolve("META-INF/mods.toml"))) {
            modId = new TomlParser().parse(in).<List<Config>>get("mods").get(0).get("modId");
        }
        mc = new Minecraft();
        server = new MinecraftServer();
        ClassLoader loader = new URLClassLoader(new URL[]{modFile.toUri().toURL()}, Host.class.getClassLoader());
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path f : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(f).toString().replace('/', '.');
                classes.add(Class.forName(name.substring(0, name.length() - 6), false, loader));
            }
        }
        Class<?> main = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
                .findFirst().orElseThrow(() -> new IllegalStateException("No @Mod(\"" + modId + "\") class"));
        main.getConstructor().newInstance();
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (s != null && s.modid().equals(modId) && Arrays.asList(s.value()).contains(FMLEnvironment.dist)) {
                (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD : FORGE).register(c);
            }
        }
        loadConfigs(new ModConfigEvent.Loading());
        mc.setScreen(new TitleScreen());
        mc.render();
    }

    /** Reads each config from config/MODID-TYPE.toml and tells the mod, as Forge does at loading and when the file changes. */
    public static void loadConfigs(ModConfigEvent event) {
        CONFIGS.forEach((type, spec) -> {
            spec.load(Path.of("config", modId + "-" + type.name().toLowerCase() + ".toml"));
            MOD.post(event);
        });
    }

    public static Path asset(ResourceLocation id) { return root.resolve("assets/" + id.m_135827_() + "/" + id.path()); }

    /** A sound event, and the .ogg its namespace's sounds.json leads it to, or "missing". */
    public static String sound(ResourceLocation event) {
        try (Reader in = Files.newBufferedReader(asset(new ResourceLocation(event.m_135827_(), "sounds.json")))) {
            Config entry = new JsonParser().parse(in).get(List.of(event.path()));
            ResourceLocation file = new ResourceLocation(entry.<List<String>>get("sounds").get(0));
            Path ogg = asset(new ResourceLocation(file.m_135827_(), "sounds/" + file.path() + ".ogg"));
            if (Files.exists(ogg)) return event + " (" + root.relativize(ogg) + ")";
        } catch (Exception missing) {
            // Reported as missing below.
        }
        return event + " (missing)";
    }

    /** One game tick: the integrated server, the client player mirroring the server's, the client tick, one frame. */
    public static void tick() {
        server.tick();
        if (player != null) {
            mc.f_91074_.effects.clear();
            mc.f_91074_.effects.putAll(player.effects);
            mc.f_91074_.gameMode = player.gameMode;
            mc.f_91073_.gameTime++;
        }
        FORGE.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        FORGE.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        mc.render();
    }

    public static void join(String name) {
        if (player != null) leave(null);
        ServerPlayer p = server.m_6846_().login(name);
        if (p == null) return;
        player = p;
        mc.f_91073_ = new ClientLevel();
        mc.f_91074_ = new LocalPlayer(mc.f_91073_, p.m_36316_());
        mc.setScreen(null);
        say("joined as " + name);
        FORGE.post(new PlayerEvent.PlayerLoggedInEvent(p));
    }

    /** The connection closes, by the player (no reason) or by the server; the client goes back to the title screen. */
    public static void leave(Component reason) {
        server.m_6846_().players.remove(player);
        player = null;
        mc.f_91074_ = null;
        mc.f_91073_ = null;
        say(reason == null ? "left the world" : "disconnected: " + plain(reason.getString()));
        mc.setScreen(new TitleScreen());
    }

    public static void respawn() {
        player.dead = false;
        player.m_21153_(player.m_21233_());
        say("respawned");
        FORGE.post(new PlayerEvent.PlayerRespawnEvent(player));
    }
}
