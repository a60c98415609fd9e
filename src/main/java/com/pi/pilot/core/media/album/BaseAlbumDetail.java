/*
 * Shared parent of ImageDetail and VideoDetail; adds nothing to BaseFile.
 */
package com.pi.pilot.core.media.album;

public class BaseAlbumDetail extends BaseFile {


}
