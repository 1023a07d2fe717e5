// Stand-in for Forge's PlayerEvent: a player respawns, or logs in.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingEvent;

/**
 * Forge's version returns Player from getEntity; this stub, LivingEntity.
 */
public class PlayerEvent extends LivingEvent {
    public PlayerEvent(Player player) { super(player); }

    public static class PlayerRespawnEvent extends PlayerEvent {
        public PlayerRespawnEvent(Player player) { super(player); }
    }

    public static class PlayerLoggedInEvent extends PlayerEvent {
        public PlayerLoggedInEvent(Player player) { super(player); }
    }
}
