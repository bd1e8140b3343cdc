package net.mivorio.dev355173.app359159;

/**
 * Stand-in for the ad service's banner positions: this build shows no banner.
 */
public enum BannerPosition {
    NONE
}
