// Stand-in for FTBLib's team: members, invites, join requests and the free-to-join flag.
package com.feed_the_beast.ftblib.lib.data;

import java.util.HashSet;
import java.util.Set;

public class ForgeTeam {

    private final Set<ForgePlayer> members = new HashSet<>();
    private final Set<ForgePlayer> invited = new HashSet<>();
    private final Set<ForgePlayer> requestingInvite = new HashSet<>();
    private boolean freeToJoin;

    public boolean addMember(ForgePlayer player) {
        return members.add(player);
    }

    public boolean isMember(ForgePlayer player) {
        return members.contains(player);
    }

    public boolean removeMember(ForgePlayer player) {
        return members.remove(player);
    }

    public boolean isFreeToJoin() {
        return freeToJoin;
    }

    public void setFreeToJoin(boolean free) {
        this.freeToJoin = free;
    }

    public boolean isRequestingInvite(ForgePlayer player) {
        return requestingInvite.contains(player);
    }

    /**
     * A false argument is ignored here and in setInvited, so nothing is removed; FTBLib's team
     * removes the player.
     */
    public void setRequestingInvite(ForgePlayer player, boolean requesting) {
        if (requesting)
            requestingInvite.add(player);
    }

    public boolean isInvited(ForgePlayer player) {
        return invited.contains(player);
    }

    public void setInvited(ForgePlayer player, boolean invite) {
        if (invite)
            invited.add(player);
    }

    public void delete() {
        members.clear();
    }
}
