package org.main.verityaddon;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import host.Demon;
import host.Host;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraftforge.fml.event.config.ModConfigEvent;

/**
 * Starts the stand-in game with the mod from target/classes, as the host loads it. Each test class runs in its
 * own JVM, in the game folder target/game.
 */
class Game {
    static final Path CONFIG = Path.of("config/verity_better_death-common.toml");

    static void start() throws Exception {
        Files.deleteIfExists(CONFIG);
        Host.start(Path.of("../classes"));
    }

    /** Edits the config file and has the host read it again. */
    static void config(boolean permanentBan, boolean windowGlitch) throws Exception {
        Files.writeString(CONFIG, "enablePermanentBan = " + permanentBan + "\nWindowGlitch = " + windowGlitch + "\n");
        Host.loadConfigs(new ModConfigEvent.Reloading());
    }

    /** What each of the next n ticks made a player notice. */
    static List<List<String>> ticks(int n) {
        List<List<String>> seen = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            Host.LOG.clear();
            Host.tick();
            seen.add(List.copyOf(Host.LOG));
        }
        return seen;
    }

    /** Joins as name and dies by a demon that is not in the level. */
    static void dieByDemon(String name) {
        Host.join(name);
        Host.player.die(new DamageSource("mob", new Demon(Host.player.m_9236_())));
    }

    static String frame() { return String.join(" | ", Host.mc.frame.drawn); }
}
