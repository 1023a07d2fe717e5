// Stand-in for Minecraft's Player: a living entity with a profile and a game mode.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

/**
 * Minecraft's Player is abstract and leaves m_5833_ to subclasses.
 */
public class Player extends LivingEntity {
    private final GameProfile profile;
    public GameType gameMode = GameType.SURVIVAL;

    public Player(Level level, GameProfile profile) {
        super(EntityType.PLAYER, level);
        this.profile = profile;
    }

    public GameProfile m_36316_() { return profile; }
    public boolean m_5833_() { return gameMode == GameType.SPECTATOR; }

    @Override
    public String m_6302_() { return profile.name(); }
}
