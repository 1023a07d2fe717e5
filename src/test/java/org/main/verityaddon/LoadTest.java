/*
 * Starts the game with a config file holding only enablePermanentBan = false and checks what
 * loading the mod registered. Each of the three sounds resolves to the ogg of the same name under
 * the mod's assets, and the absent WindowGlitch key reads as its default true. A BlackoutPacket
 * sent to a joined player reaches the client handler.
 */
package org.main.verityaddon;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

import host.Host;
import net.minecraftforge.network.PacketDistributor;
import org.main.verityaddon.client.ClientBlackoutHandler;
import org.main.verityaddon.network.BlackoutPacket;
import org.main.verityaddon.network.PacketHandler;

class LoadTest {
    @Test
    void loadedModHasSoundsChannelAndConfig() throws Exception {
        Files.createDirectories(Game.CONFIG.getParent());
        Files.writeString(Game.CONFIG, "enablePermanentBan = false\n");
        Host.start(Path.of("../classes"));

        for (var sound : List.of(ModSounds.HORROR_DEATH, ModSounds.GLITCH_SOUND, ModSounds.GLITCH_SOUND_2)) {
            String name = sound.get().location().path();
            assertEquals("verity_better_death:" + name + " (assets/verity_better_death/sounds/" + name + ".ogg)",
                    Host.sound(sound.get().location()));
        }
        assertFalse(Config.enablePermanentBan);
        assertTrue(Config.enableWindowGlitch);

        Host.join("Steve");
        PacketHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> Host.player), new BlackoutPacket(true));
        assertTrue(ClientBlackoutHandler.forceBlackout);
    }
}
