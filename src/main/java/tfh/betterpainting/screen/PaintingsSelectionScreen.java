/*
 * A client screen that lists every registered painting variant, grouped by size and sorted by
 * area, as a scrollable grid of previews, and sends the chosen variant to the server. The block
 * position and face under the crosshair are captured once, in the constructor, and sent with the
 * choice. Rotation and both mirror flags are set by the bottom-row buttons and go into the same
 * packet. method_25394 and method_25402 lay out the grid with the same arithmetic, so a change to
 * spacing in one must be matched in the other. Buttons are kept in a private list and are drawn
 * and clicked only through that list.
 */
package tfh.betterpainting.screen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1535;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_239;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3965;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_6880;
import net.minecraft.class_7924;

import tfh.betterpainting.network.SelectPaintingPayload;

public class PaintingsSelectionScreen extends class_437 {
    /**
     * Each preview cell advances by PREVIEW_SIZE + MARGIN = 56 pixels horizontally and vertically.
     */
    private static final int PREVIEW_SIZE = 48;
    private static final int MARGIN = 8;
    
    /**
     * Keys are "<comp_2670>x<comp_2671>" strings; after loading this is a LinkedHashMap, so
     * iteration runs from smallest to largest area.
     */
    private Map<String, List<VariantEntry>> variantsBySize;
    /**
     * scrollOffset is kept within 0..maxScroll by method_25401 and is subtracted from every y
     * coordinate when drawing and hit-testing.
     */
    private int scrollOffset = 0;
    private int maxScroll = 0;
    /**
     * Guards loadVariants so the grouping and maxScroll are computed once, from the screen height
     * at the first call to method_25426.
     */
    private boolean initialized = false;
    
    /**
     * Filled in the constructor from the crosshair target, so they describe what was aimed at when
     * the screen opened, not at selection time.
     */
    private class_2338 targetPos;
    private class_2350 targetFacing;
    private int currentRotation = 0;
    private boolean mirrorX = false;
    private boolean mirrorY = false;
    
    /**
     * A new button must be added here, or it is neither drawn nor clickable.
     */
    private final List<class_4185> buttons = new ArrayList<>();
    
    public PaintingsSelectionScreen() {
        super(class_2561.method_43471("gui.betterpainting.title"));
        this.targetPos = getTargetPos();
        this.targetFacing = getTargetFacing();
    }
    
    @Override
    protected void method_25426() {
        super.method_25426();
        
        if (!initialized) {
            loadVariants();
            initialized = true;
        }
        
        // 控制按钮
        int buttonY = this.field_22790 - 40;
        
        class_4185 rotateBtn = class_4185.method_46430(
            class_2561.method_43471("gui.betterpainting.button.rotate"),
            button -> {
                // Cycles through 0, 90, 180 and 270, then back to 0.
                currentRotation = (currentRotation + 90) % 360;
            }
        ).method_46434(10, buttonY, 100, 20).method_46431();
        buttons.add(rotateBtn);
        
        class_4185 mirrorXBtn = class_4185.method_46430(
            class_2561.method_43471("gui.betterpainting.button.mirror_x"),
            button -> {
                mirrorX = !mirrorX;
            }
        ).method_46434(120, buttonY, 100, 20).method_46431();
        buttons.add(mirrorXBtn);
        
        class_4185 mirrorYBtn = class_4185.method_46430(
            class_2561.method_43471("gui.betterpainting.button.mirror_y"),
            button -> {
                mirrorY = !mirrorY;
            }
        ).method_46434(230, buttonY, 100, 20).method_46431();
        buttons.add(mirrorYBtn);
        
        class_4185 resetBtn = class_4185.method_46430(
            class_2561.method_43471("gui.betterpainting.button.reset"),
            button -> {
                currentRotation = 0;
                mirrorX = false;
                mirrorY = false;
            }
        ).method_46434(340, buttonY, 80, 20).method_46431();
        buttons.add(resetBtn);
        
        class_4185 cancelBtn = class_4185.method_46430(
            class_2561.method_43471("gui.betterpainting.button.cancel"),
            button -> method_25419()
        ).method_46434(field_22789 - 70, 10, 60, 20).method_46431();
        buttons.add(cancelBtn);
    }
    
    /**
     * Reads the painting variant registry from the client world's registry manager and groups the
     * entries by size. If field_1687 is null, the map stays empty and the grid has no rows to draw
     * or click.
     */
    private void loadVariants() {
        variantsBySize = new HashMap<>();
        
        class_310 client = class_310.method_1551();
        if (client.field_1687 == null) return;
        
        // 画作变体注册表
        class_2378<class_1535> registry = client.field_1687.method_30349().method_30530(class_7924.field_41209);
        
        for (class_6880.class_6883<class_1535> entry : registry.method_40270().toList()) {
            class_1535 variant = entry.comp_349();
            // Entries that have no registry key are skipped, because the key's identifier is what
            // gets sent to the server.
            class_2960 id = entry.method_40230().isEmpty() ? null : entry.method_40230().get().method_29177();
            if (id == null) continue;
            
            String sizeKey = variant.comp_2670() + "x" + variant.comp_2671();
            variantsBySize.computeIfAbsent(sizeKey, k -> new ArrayList<>()).add(new VariantEntry(id, variant));
        }
        
        // 按面积排序
        List<String> sortedKeys = new ArrayList<>(variantsBySize.keySet());
        // Orders size keys by area, so "1x1" (1) comes before "2x1" (2), and "2x1" before "4x4"
        // (16). Keys of equal area keep the order in which the HashMap returned them.
        sortedKeys.sort((a, b) -> {
            String[] partsA = a.split("x");
            String[] partsB = b.split("x");
            int areaA = Integer.parseInt(partsA[0]) * Integer.parseInt(partsA[1]);
            int areaB = Integer.parseInt(partsB[0]) * Integer.parseInt(partsB[1]);
            return Integer.compare(areaA, areaB);
        });
        
        Map<String, List<VariantEntry>> sortedMap = new LinkedHashMap<>();
        for (String key : sortedKeys) {
            sortedMap.put(key, variantsBySize.get(key));
        }
        variantsBySize = sortedMap;
        
        // 计算最大滚动值
        int totalHeight = calculateTotalHeight();
        // The 100 pixels left out cover the button and hint rows near the bottom. For example, a
        // content height of 700 on a 400-pixel screen gives a maxScroll of 700 − 300 = 400.
        int availableHeight = this.field_22790 - 100;
        maxScroll = Math.max(0, totalHeight - availableHeight);
    }
    
    /**
     * Adds 20 for each group header plus its grid rows and a trailing MARGIN. Only maxScroll
     * depends on the result.
     */
    private int calculateTotalHeight() {
        int y = 0;
        
        for (var entry : variantsBySize.entrySet()) {
            y += 20; // 分类标题
            List<VariantEntry> variants = entry.getValue();
            
            // For a width of 300, (300 − 20) / 56 = 5 columns; with 12 variants, rows = (12 + 4) /
            // 5 = 3, a ceiling division. The Math.max keeps at least one column on very narrow
            // screens.
            int cols = Math.max(1, (this.field_22789 - 20) / (PREVIEW_SIZE + MARGIN));
            int rows = (variants.size() + cols - 1) / cols;
            
            y += rows * (PREVIEW_SIZE + MARGIN) + MARGIN;
        }
        
        return y;
    }
    
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_25420(context, mouseX, mouseY, delta);
        
        // Starts at 10 minus the scroll, so the title and transform line scroll with the grid.
        int y = 10 - scrollOffset;
        
        // 标题
        context.method_51439(this.field_22793, 
            class_2561.method_43471("gui.betterpainting.title"), 
            10, y, 0xFFFFFF, true);
        y += 16;
        
        // 当前变换状态
        String transformText = class_2561.method_43469("gui.betterpainting.transform", 
            currentRotation, 
            mirrorX ? "X" : "", 
            mirrorY ? "Y" : "").getString();
        context.method_51433(this.field_22793, transformText, 10, y, 0xAAAAAA, true);
        y += 20;
        
        // A group whose header lies fully above or below the screen is not drawn, but y still
        // advances by its full height (16 for the header + rows × 56 + 8). This keeps the groups
        // after it in the same positions.
        for (var entry : variantsBySize.entrySet()) {
            String sizeKey = entry.getKey();
            List<VariantEntry> variants = entry.getValue();
            
            // 检查是否在可视区域内
            if (y > this.field_22790 || y + 20 < 0) {
                // 跳过但不渲染
                int cols = Math.max(1, (this.field_22789 - 20) / (PREVIEW_SIZE + MARGIN));
                int rows = (variants.size() + cols - 1) / cols;
                y += rows * (PREVIEW_SIZE + MARGIN) + MARGIN + 16;
                continue;
            }
            
            // 分类标题
            context.method_51433(this.field_22793, 
                "§l" + sizeKey + " (" + variants.size() + ")", 
                10, y, 0xFFAA00, true);
            y += 16;
            
            int cols = Math.max(1, (this.field_22789 - 20) / (PREVIEW_SIZE + MARGIN));
            int row = 0, col = 0;
            
            for (int i = 0; i < variants.size(); i++) {
                VariantEntry ve = variants.get(i);
                col = i % cols;
                row = i / cols;
                
                int drawX = 10 + col * (PREVIEW_SIZE + MARGIN);
                int drawY = y + row * (PREVIEW_SIZE + MARGIN);
                
                // Cells outside the vertical bounds are skipped, but the loop goes on, so later
                // cells that are on screen still draw.
                if (drawY > this.field_22790 || drawY + PREVIEW_SIZE < 0) continue;
                
                // 检查鼠标悬停
                boolean isHovering = isHovering(mouseX, mouseY, drawX, drawY, PREVIEW_SIZE, PREVIEW_SIZE);
                
                // 绘制边框
                int borderColor = isHovering ? 0xFFFFFFFF : 0xFF333333;
                // Draws a 2-pixel border (white when hovered) by filling a larger rectangle first,
                // then the dark cell background on top of it.
                context.method_25294(drawX - 2, drawY - 2, 
                    drawX + PREVIEW_SIZE + 2, drawY + PREVIEW_SIZE + 2, borderColor);
                context.method_25294(drawX, drawY, drawX + PREVIEW_SIZE, drawY + PREVIEW_SIZE, 0xFF222222);
                
                // 渲染画作纹理
                class_2960 textureId = getPaintingTexture(ve.variant);
                if (textureId != null) {
                    int texWidth = ve.variant.comp_2670();
                    int texHeight = ve.variant.comp_2671();
                    
                    int maxDim = Math.max(texWidth, texHeight);
                    if (maxDim > 0) {
                        // Scales the painting to 80% of the cell while keeping its aspect ratio.
                        // For a 4 by 2 variant: maxDim is 4, drawW = 192/4 × 0.8 = 38 and drawH =
                        // 96/4 × 0.8 = 19. These are then centred with offsets of 5 and 14.
                        int drawW = (int)((PREVIEW_SIZE * texWidth) / (float)maxDim * 0.8f);
                        int drawH = (int)((PREVIEW_SIZE * texHeight) / (float)maxDim * 0.8f);
                        
                        int offsetX = (PREVIEW_SIZE - drawW) / 2;
                        int offsetY = (PREVIEW_SIZE - drawH) / 2;
                        
                        context.method_25290(textureId, 
                            drawX + offsetX, drawY + offsetY, 
                            0.0F, 0.0F, drawW, drawH, drawW, drawH);
                    }
                } else {
                    // With no asset id, a "?" is placed close to the middle of the 48-pixel cell.
                    context.method_51433(this.field_22793, "?", drawX + 24 - 4, drawY + 24 - 4, 0xFFFFFF, false);
                }
                
                // 尺寸标签
                String sizeLabel = ve.variant.comp_2670() + "×" + ve.variant.comp_2671();
                context.method_51433(this.field_22793, sizeLabel, 
                    drawX + 2, drawY + PREVIEW_SIZE - 12, 0x888888, true);
            }
            
            // row is the last cell's row index, so row + 1 equals the row count. Groups are
            // created only when an entry is added, so none is empty here.
            y += (row + 1) * (PREVIEW_SIZE + MARGIN) + MARGIN;
        }
        
        // 提示
        context.method_51439(this.field_22793, 
            class_2561.method_43471("gui.betterpainting.hint"), 
            10, this.field_22790 - 60, 0x666666, true);
        
        // 渲染按钮
        for (class_4185 button : buttons) {
            // The buttons are drawn last, over any grid cells that reach into the bottom rows.
            button.method_25394(context, mouseX, mouseY, delta);
        }
    }
    
    /**
     * Buttons are checked before grid cells, so a button that overlaps a preview takes the click.
     * After that, only the left button (0) can select a painting.
     */
    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // 先检查按钮
        for (class_4185 btn : buttons) {
            if (btn.method_25405(mouseX, mouseY)) {
                btn.method_25402(mouseX, mouseY, button);
                return true;
            }
        }
        
        if (button != 0) return false;
        
        // The first cell row sits 52 pixels below the scrolled top: 16 for the title, 20 for the
        // transform line and 16 for the first group header. This matches the y that method_25394
        // reaches.
        int y = 10 - scrollOffset + 16 + 20 + 16; // 标题、变换状态和第一个分类标题
        
        for (var entry : variantsBySize.entrySet()) {
            List<VariantEntry> variants = entry.getValue();
            
            int cols = Math.max(1, (this.field_22789 - 20) / (PREVIEW_SIZE + MARGIN));
            
            for (int i = 0; i < variants.size(); i++) {
                VariantEntry ve = variants.get(i);
                int col = i % cols;
                int row = i / cols;
                int drawX = 10 + col * (PREVIEW_SIZE + MARGIN);
                int drawY = y + row * (PREVIEW_SIZE + MARGIN);
                
                if (isHovering((int)mouseX, (int)mouseY, drawX, drawY, PREVIEW_SIZE, PREVIEW_SIZE)) {
                    // 选择画作
                    placePainting(ve);
                    return true;
                }
            }
            
            int rows = (variants.size() + cols - 1) / cols;
            // Moves past this group's grid and the next group's 16-pixel header. This is the same
            // advance the render loop uses.
            y += rows * (PREVIEW_SIZE + MARGIN) + MARGIN + 16;
        }
        
        return super.method_25402(mouseX, mouseY, button);
    }
    
    /**
     * With no captured position or facing, the screen just closes without sending anything.
     * Otherwise it sends one packet, then closes.
     */
    private void placePainting(VariantEntry entry) {
        if (targetPos == null || targetFacing == null) {
            method_25419();
            return;
        }
        
        // 发送选择画作的包
        SelectPaintingPayload payload = new SelectPaintingPayload(
            entry.id, 
            targetPos, 
            targetFacing, 
            currentRotation,
            mirrorX,
            mirrorY
        );
        ClientPlayNetworking.send(payload);
        
        method_25419();
    }
    
    /**
     * Keeps the asset id's namespace and maps its path, so a path of "kebab" becomes
     * "textures/painting/kebab.png". Returns null when comp_2672 is null.
     */
    private class_2960 getPaintingTexture(class_1535 variant) {
        // 使用 assetId 获取纹理信息
        class_2960 assetId = variant.comp_2672();
        if (assetId != null) {
            return assetId.method_45134(path -> "textures/painting/" + path + ".png");
        }
        return null;
    }
    
    /**
     * Returns a position only when field_1765 is of type field_1332. The cast to class_3965 relies
     * on that check.
     */
    private class_2338 getTargetPos() {
        class_310 client = class_310.method_1551();
        if (client.field_1765 != null && 
            client.field_1765.method_17783() == class_239.class_240.field_1332) {
            class_3965 hit = (class_3965) client.field_1765;
            return hit.method_17777();
        }
        return null;
    }
    
    private class_2350 getTargetFacing() {
        class_310 client = class_310.method_1551();
        if (client.field_1765 != null && 
            client.field_1765.method_17783() == class_239.class_240.field_1332) {
            class_3965 hit = (class_3965) client.field_1765;
            return hit.method_17780();
        }
        // Unlike getTargetPos, this never returns null: with no matching hit it falls back to
        // field_11043.
        return class_2350.field_11043;
    }
    
    /**
     * Both edges count as inside, so a 48-pixel cell at x = 10 accepts mouseX from 10 through 58.
     */
    private boolean isHovering(int mouseX, int mouseY, int x, int y, int width, int height) {
        return mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height;
    }
    
    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        // One notch (verticalAmount 1) moves the content 20 pixels. The result is clamped to
        // 0..maxScroll before it is truncated to an int.
        scrollOffset = (int) Math.max(0, Math.min(maxScroll, scrollOffset - verticalAmount * 20));
        return true;
    }
    
    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Handled here so that closing goes through the overridden method_25419.
        if (keyCode == 256) { // ESC
            method_25419();
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }
    
    /**
     * Passing null to method_1507 replaces the current screen with none.
     */
    @Override
    public void method_25419() {
        class_310.method_1551().method_1507(null);
    }
    
    @Override
    public boolean method_25421() {
        return false;
    }
    
    /**
     * Pairs a variant with the registry identifier that placePainting sends.
     */
    private static class VariantEntry {
        final class_2960 id;
        final class_1535 variant;
        
        VariantEntry(class_2960 id, class_1535 variant) {
            this.id = id;
            this.variant = variant;
        }
    }
}
