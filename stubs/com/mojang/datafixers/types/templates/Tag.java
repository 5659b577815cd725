// Stand-in for Mojang's com.mojang.datafixers.types.templates.Tag: only imported by the mod.
package com.mojang.datafixers.types.templates;

public class Tag {
}
