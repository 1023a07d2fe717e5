// Stand-in for Minecraft's DamageSource: what killed, and the entity behind it if any.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public record DamageSource(String msgId, Entity attacker) {
    public Entity m_7639_() { return attacker; }
}
