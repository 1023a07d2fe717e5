// Stand-in for Minecraft's LivingEntity: attributes, health, effects that count down, and death through LivingDeathEvent.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import host.Host;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;

public class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    public final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private float health;
    public boolean dead;

    public LivingEntity(EntityType type, Level level) {
        super(type, level);
        attributes.put(Attributes.f_22276_, new AttributeInstance(type.maxHealth()));
        attributes.put(Attributes.f_22281_, new AttributeInstance(type.attackDamage()));
        health = m_21233_();
    }

    public AttributeInstance m_21051_(Attribute attribute) { return attributes.get(attribute); }
    public float m_21223_() { return health; }
    public float m_21233_() { return (float) m_21051_(Attributes.f_22276_).m_22135_(); }
    public void m_21153_(float health) { this.health = Math.max(0, Math.min(health, m_21233_())); }
    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }
    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }
    /**
     * Minecraft's m_7292_ merges into an existing effect and returns true when it changes; this
     * stub overwrites it, returning true only for new ones.
     */
    public boolean m_7292_(MobEffectInstance effect) { return effects.put(effect.m_19544_(), effect) == null; }

    /**
     * Forge posts a removal event per effect; this stub just clears the map.
     */
    public boolean m_21219_() {
        boolean any = !effects.isEmpty();
        effects.clear();
        return any;
    }

    public void m_6074_() { die(new DamageSource("kill", null)); }

    /** Dies unless a LivingDeathEvent handler cancels the death. */
    public void die(DamageSource source) {
        if (Host.FORGE.post(new LivingDeathEvent(this, source))) return;
        dead = true;
        health = 0;
        Host.say(m_6302_() + " died: " + source.msgId());
    }

    @Override
    public void tick() {
        if (Host.FORGE.post(new LivingEvent.LivingTickEvent(this))) return;
        super.tick();
        effects.values().removeIf(MobEffectInstance::tick);
    }
}
