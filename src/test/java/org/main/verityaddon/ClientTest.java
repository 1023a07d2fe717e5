/*
 * Drives the client side of a demon death through Game and checks, tick by tick, what the window
 * and the drawn frame show. The first test follows a banned death from the black screen through
 * the jumpscare, while the window glitches, to the altered title screen and window title. The
 * second shows that switching the glitch off in the config puts the window back on the next tick.
 */
package org.main.verityaddon;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.platform.Window;

import host.Host;

class ClientTest {
    static final Path CURSE = Path.of("verity_cursed.txt");

    @BeforeAll
    static void start() throws Exception {
        Files.writeString(CURSE, "");
        Game.start();
    }

    static String window() {
        Window w = Host.mc.m_91268_();
        return w.m_85441_() + "x" + w.m_85442_() + " at " + w.m_85447_() + "," + w.m_85448_();
    }

    @Test
    void blackoutJumpscareGlitchThenCursedTitleScreen() throws Exception {
        // A curse file left from before start is gone once the game has started, and the title
        // screen is the ordinary one.
        assertFalse(Files.exists(CURSE));
        assertTrue(Game.frame().contains("Also try Terraria!") && !Game.frame().contains("betrayed"), Game.frame());
        assertEquals("Minecraft 1.20.1", Host.mc.m_91268_().title());
        String before = window();

        Game.config(true, true);
        Game.dieByDemon("Alex");
        Game.ticks(1);
        // At 854x480 the GUI scale is 2, so the blackout covers 427x240 scaled units.
        assertEquals("fill 0,0 to 427,240 #FF000000", Game.frame());
        boolean glitched = false;
        for (int tick = 2; tick <= 350; tick++) {
            Game.ticks(1);
            glitched |= !window().equals(before);
            // Weakness comes at the 191st tick with 160 ticks; the jumpscare shows from 80 left.
            assertEquals(tick >= 271, Game.frame().contains("blit verity_better_death:textures/gui/jumpscare.png at 0,0 depth 2000 size"), "tick " + tick);
        }
        assertTrue(glitched);
        Game.ticks(1);
        assertEquals(before, window());
        String frame = Game.frame();
        assertTrue(frame.contains("fill 0,0 to 427,240 #AA550000 | text \"Why did you betrayed him?\" at 304,70 turned -20 scaled 1.")
                && !frame.contains("Terraria"), frame);
        assertEquals("Verity is alone...", Host.mc.m_91268_().title());
    }

    @Test
    void turningTheGlitchOffRestoresTheWindow() throws Exception {
        Game.config(false, true);
        String before = window();
        Game.dieByDemon("Sam");
        Game.ticks(200);
        assertNotEquals(before, window());
        Game.config(false, false);
        Game.ticks(1);
        assertEquals(before, window());
    }
}
