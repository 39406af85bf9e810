/*
 * Requests the city users page that comes after the view model's nextPage.
 */
package app.local

suspend fun sameCityRefresh(viewModel: SameCityViewModel, city: String, latitude: String, longitude: String) =
    LocalApi.getService().getCityUsers(city, viewModel.nextPage + 1, latitude, longitude)
