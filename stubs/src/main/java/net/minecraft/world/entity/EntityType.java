// Stand-in for Minecraft's EntityType: an id and the default attributes, registered when made.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Minecraft keeps default attributes outside EntityType; here the type carries them.
 */
public record EntityType(ResourceLocation id, double maxHealth, double attackDamage) {
    public static final EntityType PLAYER = of("player", 20, 1);
    public static final EntityType ZOMBIE = of("zombie", 20, 3);

    public static EntityType of(String id, double maxHealth, double attackDamage) {
        EntityType type = new EntityType(new ResourceLocation(id), maxHealth, attackDamage);
        ForgeRegistries.ENTITY_TYPES.register(type.id, type);
        return type;
    }
}
