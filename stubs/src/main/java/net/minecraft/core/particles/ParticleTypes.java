// Stand-in for Minecraft's ParticleTypes: the three the mod sends.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions f_123755_ = new ParticleOptions("f_123755_");
    public static final ParticleOptions f_123765_ = new ParticleOptions("f_123765_");
    public static final ParticleOptions f_123783_ = new ParticleOptions("f_123783_");
}
