/* Stand-in for Minecraft's PaintingVariant: width and height in blocks, and the art's asset id. */
package net.minecraft;

public record class_1535(int comp_2670, int comp_2671, class_2960 comp_2672) {
}
