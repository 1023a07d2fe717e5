/*
 * Checks the mod's common config from file to screen. A fresh start writes the file with both
 * options on and their comments, and a reload carries edited values into Config. The
 * YetAnotherConfigLib screen holds a change as pending until save, then writes it through its
 * binding. With both options off, a demon death runs the short ordinary sequence.
 */
package org.main.verityaddon;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.gui.YACLScreen;
import host.Host;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.event.config.ModConfigEvent;

class ConfigTest {
    static String written;

    @BeforeAll
    static void start() throws Exception {
        Game.start();
        // Game.start deleted the file first, so this text is what the mod writes with its
        // defaults.
        written = Files.readString(Game.CONFIG);
    }

    @Test
    void fileIsWrittenWithDefaultsAndReloadReachesConfig() throws Exception {
        assertTrue(written.contains("#If true, dying from the Verity Demon permanently kill you") && written.contains("enablePermanentBan = true")
                && written.contains("#If true, the physical Minecraft window glitch will be active.") && written.contains("WindowGlitch = true"), written);
        Game.config(false, false);
        assertFalse(Config.enablePermanentBan || Config.enableWindowGlitch);
    }

    @Test
    @SuppressWarnings("unchecked")
    void screenSavesThroughTheBindingAndReturns() throws Exception {
        Game.config(false, true);
        Screen title = Host.mc.screen;
        var factory = (ConfigScreenHandler.ConfigScreenFactory) Host.EXTENSIONS.get(ConfigScreenHandler.ConfigScreenFactory.class).get();
        YACLScreen screen = (YACLScreen) factory.screenFunction().apply(Host.mc, title);
        Host.mc.setScreen(screen);
        assertEquals("Verity Addon Config", screen.title.getString());
        List<Option<?>> options = screen.config.categories.get(0).options;
        assertEquals("Permanent Death", options.get(0).name.getString());
        assertEquals(false, options.get(0).pendingValue());
        ((Option<Boolean>) options.get(0)).requestSet(true);
        // requestSet only changes the pending value; Config moves at save.
        assertFalse(Config.enablePermanentBan);
        screen.save();
        assertTrue(Config.enablePermanentBan);
        // A reload reads the file again, so true surviving it shows that saving also wrote the
        // value to the file.
        Host.loadConfigs(new ModConfigEvent.Reloading());
        assertTrue(Config.enablePermanentBan);
        screen.onClose();
        // The screen was built with the title screen as parent, so closing returns to that same
        // object.
        assertSame(title, Host.mc.screen);
    }

    @Test
    void bothOffTakesTheShortOrdinaryPath() throws Exception {
        Game.config(false, false);
        Game.dieByDemon("Short");
        // seen.get(i) holds what the (i+1)th tick produced, so seen.get(140) is the 141st and
        // last.
        List<List<String>> seen = Game.ticks(141);
        assertTrue(seen.get(1).contains("title:") && seen.get(50).contains("subtitle: " + Host.plain(Host.player.getPersistentData().m_128461_("VerityMsg1"))));
        assertTrue(seen.get(90).contains("title: YOU BETRAYED HIM") && seen.get(90).contains("sound verity_better_death:glitchsound (assets/verity_better_death/sounds/glitchsound.ogg)"));
        assertTrue(seen.get(140).contains("Short died: kill"));
        assertTrue(Host.player.dead);
    }
}
