/*
 * Records the tapped license's id and name on the fragment for Continue.
 */
package app.license

import app.data.models.License

class VehicleSelectHandler(private val fragment: SelectLicenseFragment) : (License) -> Unit {
    override fun invoke(license: License) {
        fragment.vehicleSelected = license.id
        fragment.vehicleName = license.name
    }
}
