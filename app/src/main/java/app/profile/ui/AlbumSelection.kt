package app.profile.ui

import app.userdetail.AlbumViewModel

/** Selects the album photo at [index] (see [AlbumViewModel.selectAlbum]). */
fun AlbumViewModel.select(index: Int) = selectAlbum(index)
