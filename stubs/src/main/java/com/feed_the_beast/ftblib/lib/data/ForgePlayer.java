// Stand-in for FTBLib's player.
package com.feed_the_beast.ftblib.lib.data;

public class ForgePlayer {
}
