/*
 * Round-trips a Barcode through a Parcel and compares it field by field. The barcode carries
 * corner points, an email, a phone and a driver licence, and its six other optional parts are null
 * and must read back as null. If writeToParcel and CREATOR disagree on the order of any field, a
 * value or a null lands in the wrong place and an assertion fails.
 */
package barcode.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Point;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BarcodeParcelTest {

    @Test
    public void barcodeWithPhoneEmailCornersAndLicenceReadsBackEqual() {
        // Fourteen distinct strings, so if two licence fields swapped places in the parcel, a
        // compared value would change.
        Barcode.DriverLicense licence = new Barcode.DriverLicense("Mysuru", "KA", "1 MG Road", "570001",
                "19900101", "DL", "20300101", "Ravi", "M", "20200101", "IND", "Kumar", "KA09 2020", "S");
        // The six nulls leave out the parts that are checked as null below.
        Barcode in = new Barcode(Barcode.FORMAT_PDF417, "Ravi Kumar", "@ANSI raw", Barcode.TYPE_DRIVER_LICENSE,
                new Point[] {new Point(1, 2), new Point(30, 2), new Point(30, 40), new Point(1, 40)},
                new Barcode.Email(Barcode.Email.TYPE_WORK, "ravi@example.com", "body", "subject"),
                new Barcode.Phone(Barcode.Phone.TYPE_MOBILE, "+91 98450 00000"),
                null, null, null, null, null, null, licence);

        Parcel parcel = Parcel.obtain();
        in.writeToParcel(parcel, 0);
        // Rewinds so CREATOR starts reading at the first value written.
        parcel.setDataPosition(0);
        Barcode out = Barcode.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(Barcode.FORMAT_PDF417, out.format);
        assertEquals("Ravi Kumar", out.displayValue);
        assertEquals("@ANSI raw", out.rawValue);
        assertEquals(Barcode.TYPE_DRIVER_LICENSE, out.valueFormat);
        // assertArrayEquals compares the arrays element by element with Point.equals, so each
        // corner must keep both its x and its y.
        assertArrayEquals(in.cornerPoints, out.cornerPoints);

        assertEquals(Barcode.Email.TYPE_WORK, out.email.type);
        assertEquals("ravi@example.com", out.email.address);
        assertEquals("body", out.email.body);
        assertEquals("subject", out.email.subject);
        assertEquals(Barcode.Phone.TYPE_MOBILE, out.phone.type);
        assertEquals("+91 98450 00000", out.phone.number);
        assertNull(out.sms);
        assertNull(out.wifi);
        assertNull(out.url);
        assertNull(out.geoPoint);
        assertNull(out.calendarEvent);
        assertNull(out.contactInfo);

        Barcode.DriverLicense d = out.driverLicense;
        // Comparing the fourteen licence fields as two arrays reports the first index that
        // differs.
        assertArrayEquals(new String[] {licence.addressCity, licence.addressState, licence.addressStreet,
                        licence.addressZip, licence.birthDate, licence.documentType, licence.expiryDate,
                        licence.firstName, licence.gender, licence.issueDate, licence.issuingCountry,
                        licence.lastName, licence.licenseNumber, licence.middleName},
                new String[] {d.addressCity, d.addressState, d.addressStreet, d.addressZip, d.birthDate,
                        d.documentType, d.expiryDate, d.firstName, d.gender, d.issueDate, d.issuingCountry,
                        d.lastName, d.licenseNumber, d.middleName});
    }
}
