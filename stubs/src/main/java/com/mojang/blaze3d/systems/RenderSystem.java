// Stand-in for Minecraft's RenderSystem: there is no GL here, so render state changes nothing.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static void disableDepthTest() {}
    public static void enableDepthTest() {}
    public static void enableBlend() {}
    public static void defaultBlendFunc() {}
    public static void setShaderColor(float r, float g, float b, float a) {}
}
