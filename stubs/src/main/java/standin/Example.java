// The README's example, in the host's place: starts the mod in run/ as Forge would, sets up a small
// world and prints what one frame of the HUD drew.
package standin;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class Example {
    public static void main(String[] args) throws Exception {
        System.setProperty("log4j2.level", "INFO");
        Minecraft mc = Host.start(Path.of("run"));
        mc.level = new Level();
        mc.player = new LocalPlayer(mc.level);
        mc.player.setPos(10.6, 64, -0.4);
        mc.player.yRot = 150;
        mc.player.xRot = 20;
        mc.player.mainHand = new ItemStack(Items.APPLE);
        BlockPos pos = new BlockPos(10, 64, -3);
        mc.level.setBlockAndUpdate(pos, Blocks.REPEATER.defaultBlockState().setValue(BlockStateProperties.DELAY, 3));
        mc.hitResult = new BlockHitResult(HitResult.Type.BLOCK, pos);
        Host.frame().forEach(System.out::println);
    }
}
