// The example that plays the host's part: starts the stand-in game with the mod, takes one command a line and prints what a player would notice.
package host;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.platform.Window;

import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.gui.YACLScreen;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.event.config.ModConfigEvent;

public class Example {
    private static final String USAGE = "commands: join NAME | leave | pardon NAME | spawn demon|zombie | grab | die demon|zombie|fall"
            + " | tick N | respawn | title | config | config OPTION true|false | reload | quit";
    private static final Map<String, LivingEntity> spawned = new HashMap<>();
    private static String window = "";
    private static String frame = "";

    public static void main(String[] args) throws Exception {
        Host.start(Path.of(args[0]));
        System.out.println(USAGE);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = "title"; line != null && !line.strip().equals("quit"); line = in.readLine()) {
            try {
                run(line.strip().split("\\s+", 2));
            } catch (IllegalStateException e) {
                Host.say(e.getMessage());
            } catch (IllegalArgumentException e) {
                Host.say(USAGE);
            }
            Host.mc.render();
            observe();
            Map<String, Integer> folded = new LinkedHashMap<>();
            for (String said : Host.LOG) folded.merge(said, 1, Integer::sum);
            folded.forEach((said, n) -> System.out.println(n > 1 ? said + " (x" + n + ")" : said));
            Host.LOG.clear();
        }
        System.exit(0);
    }

    private static void run(String[] c) {
        String arg = c.length > 1 ? c[1] : "";
        switch (c[0] + (arg.isEmpty() ? "" : " _")) {
            case "join _" -> Host.join(arg);
            case "leave" -> {
                player();
                Host.leave(null);
            }
            case "pardon _" -> Host.say(Host.server.m_6846_().m_11295_().remove(arg) ? "pardoned " + arg : arg + " is not banned");
            case "spawn _" -> spawned.put(arg, spawn(arg));
            case "grab" -> {
                ((Demon) spawned.computeIfAbsent("demon", Example::spawn)).grab(player());
                Host.say("the demon grabs " + player().m_6302_());
            }
            case "die _" -> {
                LivingEntity killer = arg.equals("fall") ? null : spawned.computeIfAbsent(arg, Example::spawn);
                player().die(new DamageSource(killer == null ? "fall" : "killed by " + killer.m_6302_(), killer));
            }
            case "tick _" -> {
                for (int i = Integer.parseUnsignedInt(arg); i > 0; i--) {
                    Host.tick();
                    observe();
                }
            }
            case "respawn" -> {
                player();
                Host.respawn();
            }
            case "title" -> window = frame = "";
            case "config", "config _" -> config(arg);
            case "reload" -> {
                Host.loadConfigs(new ModConfigEvent.Reloading());
                Host.say("config file read again");
            }
            default -> throw new IllegalArgumentException();
        }
    }

    private static ServerPlayer player() {
        if (Host.player == null) throw new IllegalStateException("not in a world: join NAME first");
        return Host.player;
    }

    private static LivingEntity spawn(String kind) {
        if (!kind.matches("demon|zombie")) throw new IllegalArgumentException();
        LivingEntity e = kind.equals("demon") ? new Demon(player().m_9236_()) : new LivingEntity(EntityType.ZOMBIE, player().m_9236_());
        player().m_9236_().m_7967_(e);
        Host.say(String.format("spawned %s: health %.0f of %.0f, attack damage %.0f", e.m_6302_(), e.m_21223_(), e.m_21233_(),
                e.m_21051_(Attributes.f_22281_).m_22135_()));
        return e;
    }

    /** Opens the mod's config screen as the mods list's Config button does; given "OPTION true|false", ticks it, saves and closes. */
    @SuppressWarnings("unchecked")
    private static void config(String arg) {
        if (!arg.isEmpty() && !arg.matches(".+ (true|false)")) throw new IllegalArgumentException();
        if (!(Host.mc.screen instanceof YACLScreen)) {
            var factory = (ConfigScreenHandler.ConfigScreenFactory) Host.EXTENSIONS.get(ConfigScreenHandler.ConfigScreenFactory.class).get();
            Host.mc.setScreen(factory.screenFunction().apply(Host.mc, Host.mc.screen));
        }
        YACLScreen screen = (YACLScreen) Host.mc.screen;
        String name = arg.replaceAll(" (true|false)$", "");
        Option<?> chosen = null;
        Host.say("screen: " + screen.title.getString() + ", category: " + screen.config.categories.get(0).name.getString());
        for (Option<?> o : screen.config.categories.get(0).options) {
            if (!arg.isEmpty() && o.name.getString().equalsIgnoreCase(name)) {
                ((Option<Boolean>) o).requestSet(arg.endsWith("true"));
                chosen = o;
            }
            Host.say("[" + (Boolean.TRUE.equals(o.pendingValue()) ? "x" : " ") + "] " + o.name.getString() + ": " + o.description.text().getString());
        }
        if (chosen != null) {
            screen.save();
            screen.onClose();
        } else if (!arg.isEmpty()) {
            Host.say("no option " + name + "; the screen stays open");
        }
    }

    /** Notes the window and the frame when they change. */
    private static void observe() {
        Window w = Host.mc.m_91268_();
        String now = String.format("window %dx%d at %d,%d, title \"%s\"", w.m_85441_(), w.m_85442_(), w.m_85447_(), w.m_85448_(), w.title());
        if (!now.equals(window)) Host.say(window = now);
        String drawn = "frame: " + (Host.mc.frame.drawn.isEmpty() ? "nothing drawn" : String.join(" | ", Host.mc.frame.drawn));
        if (!drawn.equals(frame)) Host.say(frame = drawn);
    }
}
