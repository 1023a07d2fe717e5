// Stand-in for Minecraft's Level: a dimension with its game time and entities; sounds played are resolved and recorded.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import host.Host;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public class Level {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));
    private final ResourceKey<Level> dimension;
    public final List<Entity> entities = new ArrayList<>();
    public long gameTime;

    public Level(ResourceKey<Level> dimension) { this.dimension = dimension; }

    public ResourceKey<Level> m_46472_() { return dimension; }
    public long m_46467_() { return gameTime; }

    /**
     * Forge posts this before adding and keeps a canceled entity out; here the entity is added
     * first and a cancel is ignored.
     */
    public void m_7967_(Entity entity) {
        entities.add(entity);
        Host.FORGE.post(new EntityJoinLevelEvent(entity));
    }

    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        Host.say("sound " + Host.sound(sound.location()));
    }
}
