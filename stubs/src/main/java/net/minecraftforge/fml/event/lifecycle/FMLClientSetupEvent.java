// Stand-in for Forge's FMLClientSetupEvent: the host posts it once, on the thread that runs the game.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent {
    public void enqueueWork(Runnable work) {
        work.run();
    }
}
