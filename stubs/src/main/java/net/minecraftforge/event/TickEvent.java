// Stand-in for Forge's TickEvent: the host posts one RenderTickEvent a frame.
package net.minecraftforge.event;

public class TickEvent {
    public final Phase phase;

    public TickEvent(Phase phase) {
        this.phase = phase;
    }

    public enum Phase { START, END }

    public static class RenderTickEvent extends TickEvent {
        public RenderTickEvent(Phase phase) {
            super(phase);
        }
    }
}
