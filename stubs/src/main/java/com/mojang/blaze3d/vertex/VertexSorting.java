// Stand-in for Mojang's VertexSorting: only the constant AppleStats passes.
package com.mojang.blaze3d.vertex;

public enum VertexSorting { ORTHOGRAPHIC_Z }
