// Stand-in for Minecraft's ParticleOptions: a particle type, named by its field.
package net.minecraft.core.particles;

public record ParticleOptions(String id) {
}
