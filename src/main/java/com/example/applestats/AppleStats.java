package com.example.applestats;

import net.minecraftforge.fml.common.Mod;

// The mod's entry point; OverlayHandler's subscribers register themselves through their annotations.
@Mod("applestats")
public class AppleStats {
}
