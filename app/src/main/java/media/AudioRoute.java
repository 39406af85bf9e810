package media;

/**
 * Where call audio plays: the loudspeaker or the earpiece.
 */
public enum AudioRoute {
    Speaker,
    Earpiece
}
