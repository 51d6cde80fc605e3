// Stand-in for Minecraft's MultiBufferSource: BufferSource collects GuiGraphics' readable lines, and
// endBatch hands the batch on to drawn, which the host reads after a frame.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

public interface MultiBufferSource {
    class BufferSource implements MultiBufferSource {
        public final List<String> batch = new ArrayList<>();
        public List<String> drawn = List.of();

        public void endBatch() {
            drawn = List.copyOf(batch);
            batch.clear();
        }
    }
}
