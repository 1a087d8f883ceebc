/*
 * Holds the result of one barcode decode as plain public fields and moves it across Android
 * Parcels in the SafeParcelable id-tagged format. The outer Barcode carries the format, the raw
 * and display strings, the corner points and one slot for each structured payload. Each payload is
 * a nested static class that follows the same pattern: public fields, a no-argument constructor, a
 * writeToParcel that writes every field under a numeric id, and an annotated constructor that
 * takes the same ids back. In every class the ids start at 2 because the class annotation reserves
 * id 1. Nested objects such as the payloads, and ContactInfo's PersonName, Phone, Email and
 * Address children, are written through their own writeToParcel inside their own object header,
 * and getBoundingBox reduces cornerPoints to an axis-aligned Rect.
 */
package barcode.model;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * Represents a barcode decoded by a barcode scanner.
 */
@SafeParcelable.Class(creator = "BarcodeCreator")
@SafeParcelable.Reserved(1)
public class Barcode extends AbstractSafeParcelable {
    /**
     * A barcode format constant.
     */
    public static final int FORMAT_UNKNOWN = 0;

    /**
     * A barcode format constant.
     */
    public static final int FORMAT_CODE_128 = 0x0001;

    /**
     * A barcode format constant.
     */
    public static final int FORMAT_CODE_39 = 0x0002;

    /**
     * A barcode format constant.
     */
    public static final int FORMAT_CODE_93 = 0x0004;

    /**
     * A barcode format constant.
     */
    public static final int FORMAT_CODABAR = 0x0008;

    /**
     * A barcode format constant.
     */
    public static final int FORMAT_DATA_MATRIX = 0x0010;

    /**
     * A barcode format constant.
     */
    public static final int FORMAT_EAN_13 = 0x0020;

    /**
     * A barcode format constant.
     */
    public static final int FORMAT_EAN_8 = 0x0040;

    /**
     * A barcode format constant.
     */
    public static final int FORMAT_ITF = 0x0080;

    /**
     * A barcode format constant.
     */
    public static final int FORMAT_QR_CODE = 0x0100;

    /**
     * A barcode format constant.
     */
    public static final int FORMAT_UPC_A = 0x0200;

    /**
     * A barcode format constant.
     */
    public static final int FORMAT_UPC_E = 0x0400;

    /**
     * A barcode format constant.
     */
    public static final int FORMAT_PDF417 = 0x0800;

    /**
     * A barcode format constant.
     */
    public static final int FORMAT_AZTEC = 0x1000;

    /**
     * The detected type of data contained in a barcode.
     */
    public static final int TYPE_CONTACT_INFO = 1;

    /**
     * The detected type of data contained in a barcode.
     */
    public static final int TYPE_EMAIL = 2;

    /**
     * The detected type of data contained in a barcode.
     */
    public static final int TYPE_ISBN = 3;

    /**
     * The detected type of data contained in a barcode.
     */
    public static final int TYPE_PHONE = 4;

    /**
     * The detected type of data contained in a barcode.
     */
    public static final int TYPE_PRODUCT = 5;

    /**
     * The detected type of data contained in a barcode.
     */
    public static final int TYPE_SMS = 6;

    /**
     * The detected type of data contained in a barcode.
     */
    public static final int TYPE_TEXT = 7;

    /**
     * The detected type of data contained in a barcode.
     */
    public static final int TYPE_URL = 8;

    /**
     * The detected type of data contained in a barcode.
     */
    public static final int TYPE_WIFI = 9;

    /**
     * The detected type of data contained in a barcode.
     */
    public static final int TYPE_GEO = 10;

    /**
     * The detected type of data contained in a barcode.
     */
    public static final int TYPE_CALENDAR_EVENT = 11;

    /**
     * The detected type of data contained in a barcode.
     */
    public static final int TYPE_DRIVER_LICENSE = 12;

    /**
     * The Android Parcelable machinery looks up this creator by name to rebuild a Barcode from a
     * Parcel. What it reads must agree with the ids 2 through 15 that writeToParcel writes and the
     * annotated constructor declares.
     */
    public static final Parcelable.Creator<Barcode> CREATOR = new BarcodeCreator();

    /**
     * Barcode format.
     */
    @SafeParcelable.Field(id = 2)
    public int format;

    /**
     * Display value of the barcode.
     */
    @SafeParcelable.Field(id = 3)
    public String displayValue;

    /**
     * Raw value of the barcode.
     */
    @SafeParcelable.Field(id = 4)
    public String rawValue;

    /**
     * Barcode value format.
     */
    @SafeParcelable.Field(id = 5)
    public int valueFormat;

    /**
     * Corner points of the barcode.
     */
    @SafeParcelable.Field(id = 6)
    public Point[] cornerPoints;

    /**
     * Email data.
     */
    @SafeParcelable.Field(id = 7)
    public Email email;

    /**
     * Phone data.
     */
    @SafeParcelable.Field(id = 8)
    public Phone phone;

    /**
     * Sms data.
     */
    @SafeParcelable.Field(id = 9)
    public Sms sms;

    /**
     * WiFi network settings.
     */
    @SafeParcelable.Field(id = 10)
    public WiFi wifi;

    /**
     * URL bookmark data.
     */
    @SafeParcelable.Field(id = 11)
    public UrlBookmark url;

    /**
     * Geographic location data.
     */
    @SafeParcelable.Field(id = 12)
    public GeoPoint geoPoint;

    /**
     * Calendar event data.
     */
    @SafeParcelable.Field(id = 13)
    public CalendarEvent calendarEvent;

    /**
     * Contact information.
     */
    @SafeParcelable.Field(id = 14)
    public ContactInfo contactInfo;

    /**
     * Driver's license data.
     */
    @SafeParcelable.Field(id = 15)
    public DriverLicense driverLicense;

    /**
     * Leaves every field at its Java default: format and valueFormat are 0, and 0 is also
     * FORMAT_UNKNOWN; all strings, arrays and payload objects are null. Set cornerPoints before
     * calling getBoundingBox.
     */
    public Barcode() { }

    /**
     * Returns the bounding box of the corner points of the detected barcode.
     *
     * @return Barcode bounding rectangle.
     */
    public Rect getBoundingBox() {
        // Each edge starts at the opposite extreme so that the first point overwrites all four.
        // With an empty cornerPoints array nothing overwrites them, and the result is
        // Rect(Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE).
        int top = Integer.MAX_VALUE;
        int left = Integer.MAX_VALUE;
        int right = Integer.MIN_VALUE;
        int bottom = Integer.MIN_VALUE;

        // cornerPoints is read without a null check, so on a Barcode built by the no-argument
        // constructor this throws NullPointerException; a null element in the array throws the
        // same way on the next line.
        for (int i = 0; i < cornerPoints.length; i++) {
            Point p = cornerPoints[i];
            // For example, points (10,20), (50,18), (52,60) and (8,62) give left 8, right 52, top
            // 18 and bottom 62. The box is 44 by 44 even though the four corners form a tilted
            // shape.
            left = Math.min(left, p.x);
            right = Math.max(right, p.x);
            top = Math.min(top, p.y);
            bottom = Math.max(bottom, p.y);
        }
        // Rect takes its arguments as left, top, right, bottom. Right and bottom here are the
        // largest coordinates found among the points themselves.
        return new Rect(left, top, right, bottom);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // beginObjectHeader reserves the header and returns its position. finishObjectHeader must
        // receive that position after the last field so the total length gets filled in, which
        // lets a reader skip ids it does not recognise.
        int objectHeader = SafeParcelWriter.beginObjectHeader(dest);

        // Ints have no null form, so format and valueFormat are written every time, even when they
        // are 0.
        SafeParcelWriter.writeInt(dest, 2, format);
        // The false argument means a null string is left out of the Parcel entirely instead of
        // being written as an explicit null, so the reader leaves that field at its default.
        SafeParcelWriter.writeString(dest, 3, displayValue, false);
        SafeParcelWriter.writeString(dest, 4, rawValue, false);
        SafeParcelWriter.writeInt(dest, 5, valueFormat);
        // The Point array is written as a typed Parcelable array under id 6; a null cornerPoints
        // is omitted under the same false rule.
        SafeParcelWriter.writeTypedArray(dest, 6, cornerPoints, flags, false);
        // Each payload object writes itself through its own writeToParcel inside a nested header.
        // Any payload that is null is skipped, so a Barcode takes Parcel space only for the
        // payloads it actually holds.
        SafeParcelWriter.writeParcelable(dest, 7, email, flags, false);
        SafeParcelWriter.writeParcelable(dest, 8, phone, flags, false);
        SafeParcelWriter.writeParcelable(dest, 9, sms, flags, false);
        SafeParcelWriter.writeParcelable(dest, 10, wifi, flags, false);
        SafeParcelWriter.writeParcelable(dest, 11, url, flags, false);
        SafeParcelWriter.writeParcelable(dest, 12, geoPoint, flags, false);
        SafeParcelWriter.writeParcelable(dest, 13, calendarEvent, flags, false);
        SafeParcelWriter.writeParcelable(dest, 14, contactInfo, flags, false);
        SafeParcelWriter.writeParcelable(dest, 15, driverLicense, flags, false);

        SafeParcelWriter.finishObjectHeader(dest, objectHeader);
    }

    @SafeParcelable.Constructor
    public Barcode(@SafeParcelable.Param(id = 2) int format,
            @SafeParcelable.Param(id = 3) String displayValue,
            @SafeParcelable.Param(id = 4) String rawValue,
            @SafeParcelable.Param(id = 5) int valueFormat,
            @SafeParcelable.Param(id = 6) Point[] cornerPoints,
            @SafeParcelable.Param(id = 7) Email email,
            @SafeParcelable.Param(id = 8) Phone phone,
            @SafeParcelable.Param(id = 9) Sms sms,
            @SafeParcelable.Param(id = 10) WiFi wifi,
            @SafeParcelable.Param(id = 11) UrlBookmark url,
            @SafeParcelable.Param(id = 12) GeoPoint geoPoint,
            @SafeParcelable.Param(id = 13) CalendarEvent calendarEvent,
            @SafeParcelable.Param(id = 14) ContactInfo contactInfo,
            @SafeParcelable.Param(id = 15) DriverLicense driverLicense) {
        this.format = format;
        this.displayValue = displayValue;
        this.rawValue = rawValue;
        this.valueFormat = valueFormat;
        this.cornerPoints = cornerPoints;
        this.email = email;
        this.phone = phone;
        this.sms = sms;
        this.wifi = wifi;
        this.url = url;
        this.geoPoint = geoPoint;
        this.calendarEvent = calendarEvent;
        this.contactInfo = contactInfo;
        this.driverLicense = driverLicense;
    }

    /**
     * Encapsulates the details for a driver's license contained in a barcode.
     */
    @SafeParcelable.Class(creator = "DriverLicenseCreator")
    @SafeParcelable.Reserved(1)
    public static class DriverLicense extends AbstractSafeParcelable {

        /**
         * Used when the reading side rebuilds the license stored at Barcode id 15.
         */
        public static final Parcelable.Creator<DriverLicense> CREATOR = new DriverLicenseCreator();

        /**
         * Every license field is a plain string, dates included. Nothing here parses or validates
         * them, so birthDate, issueDate and expiryDate keep whatever text they were given.
         */
        @SafeParcelable.Field(id = 2)
        public String addressCity;

        @SafeParcelable.Field(id = 3)
        public String addressState;

        @SafeParcelable.Field(id = 4)
        public String addressStreet;

        @SafeParcelable.Field(id = 5)
        public String addressZip;

        @SafeParcelable.Field(id = 6)
        public String birthDate;

        @SafeParcelable.Field(id = 7)
        public String documentType;

        @SafeParcelable.Field(id = 8)
        public String expiryDate;

        @SafeParcelable.Field(id = 9)
        public String firstName;

        /**
         * gender is also free-form text; no set of constants is defined for it in this class.
         */
        @SafeParcelable.Field(id = 10)
        public String gender;

        @SafeParcelable.Field(id = 11)
        public String issueDate;

        @SafeParcelable.Field(id = 12)
        public String issuingCountry;

        @SafeParcelable.Field(id = 13)
        public String lastName;

        @SafeParcelable.Field(id = 14)
        public String licenseNumber;

        @SafeParcelable.Field(id = 15)
        public String middleName;

        /**
         * Leaves all fourteen strings null, so writeToParcel then emits only the object header
         * with no field entries.
         */
        public DriverLicense() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            int objectHeader = SafeParcelWriter.beginObjectHeader(dest);

            // Ids follow declaration order, 2 through 15, and match the constructor's @Param ids
            // one for one. Null strings are omitted because of the false flag.
            SafeParcelWriter.writeString(dest, 2, addressCity, false);
            SafeParcelWriter.writeString(dest, 3, addressState, false);
            SafeParcelWriter.writeString(dest, 4, addressStreet, false);
            SafeParcelWriter.writeString(dest, 5, addressZip, false);
            SafeParcelWriter.writeString(dest, 6, birthDate, false);
            SafeParcelWriter.writeString(dest, 7, documentType, false);
            SafeParcelWriter.writeString(dest, 8, expiryDate, false);
            SafeParcelWriter.writeString(dest, 9, firstName, false);
            SafeParcelWriter.writeString(dest, 10, gender, false);
            SafeParcelWriter.writeString(dest, 11, issueDate, false);
            SafeParcelWriter.writeString(dest, 12, issuingCountry, false);
            SafeParcelWriter.writeString(dest, 13, lastName, false);
            SafeParcelWriter.writeString(dest, 14, licenseNumber, false);
            SafeParcelWriter.writeString(dest, 15, middleName, false);

            SafeParcelWriter.finishObjectHeader(dest, objectHeader);
        }

        /**
         * Parameter order is the id order. Every parameter is a String, so swapping two arguments
         * still compiles; code that builds a license by hand must follow the ids exactly.
         */
        @SafeParcelable.Constructor
        public DriverLicense(@SafeParcelable.Param(id = 2) String addressCity,
                @SafeParcelable.Param(id = 3) String addressState,
                @SafeParcelable.Param(id = 4) String addressStreet,
                @SafeParcelable.Param(id = 5) String addressZip,
                @SafeParcelable.Param(id = 6) String birthDate,
                @SafeParcelable.Param(id = 7) String documentType,
                @SafeParcelable.Param(id = 8) String expiryDate,
                @SafeParcelable.Param(id = 9) String firstName,
                @SafeParcelable.Param(id = 10) String gender,
                @SafeParcelable.Param(id = 11) String issueDate,
                @SafeParcelable.Param(id = 12) String issuingCountry,
                @SafeParcelable.Param(id = 13) String lastName,
                @SafeParcelable.Param(id = 14) String licenseNumber,
                @SafeParcelable.Param(id = 15) String middleName) {
            this.addressCity = addressCity;
            this.addressState = addressState;
            this.addressStreet = addressStreet;
            this.addressZip = addressZip;
            this.birthDate = birthDate;
            this.documentType = documentType;
            this.expiryDate = expiryDate;
            this.firstName = firstName;
            this.gender = gender;
            this.issueDate = issueDate;
            this.issuingCountry = issuingCountry;
            this.lastName = lastName;
            this.licenseNumber = licenseNumber;
            this.middleName = middleName;
        }
    }

    /**
     * Encapsulates contact information contained in a barcode.
     */
    @SafeParcelable.Class(creator = "ContactInfoCreator")
    @SafeParcelable.Reserved(1)
    public static class ContactInfo extends AbstractSafeParcelable {
        /**
         * Used when the reading side rebuilds the contact stored at Barcode id 14.
         */
        public static final Parcelable.Creator<ContactInfo> CREATOR = new ContactInfoCreator();

        /**
         * personName is itself a SafeParcelable and is written inside its own header under id 2.
         */
        @SafeParcelable.Field(id = 2)
        public PersonName personName;

        @SafeParcelable.Field(id = 3)
        public String organization;

        @SafeParcelable.Field(id = 4)
        public String title;

        /**
         * phones, emails and addresses are arrays of other nested classes, and each element
         * carries its own type int.
         */
        @SafeParcelable.Field(id = 5)
        public Phone[] phones;

        @SafeParcelable.Field(id = 6)
        public Email[] emails;

        /**
         * urls holds bare strings, unlike UrlBookmark, which pairs a title with a URL.
         */
        @SafeParcelable.Field(id = 7)
        public String[] urls;

        @SafeParcelable.Field(id = 8)
        public Address[] addresses;

        /**
         * Every reference field starts null, and writeToParcel omits each null one.
         */
        public ContactInfo() { }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

            int objectHeader = SafeParcelWriter.beginObjectHeader(dest);

            // Uses three writer shapes: writeParcelable for the single child object,
            // writeTypedArray for arrays of Parcelable children, and writeStringArray for the URL
            // strings. Null arrays are omitted because of the false flag.
            SafeParcelWriter.writeParcelable(dest, 2, personName, flags, false);
            SafeParcelWriter.writeString(dest, 3, organization, false);
            SafeParcelWriter.writeString(dest, 4, title, false);
            SafeParcelWriter.writeTypedArray(dest, 5, phones, flags, false);
            SafeParcelWriter.writeTypedArray(dest, 6, emails, flags, false);
            SafeParcelWriter.writeStringArray(dest, 7, urls, false);
            SafeParcelWriter.writeTypedArray(dest, 8, addresses, flags, false);

            SafeParcelWriter.finishObjectHeader(dest, objectHeader);
        }

        /**
         * The arrays are stored by reference, so later changes a caller makes to them show up in
         * this object and in anything written from it afterwards.
         */
        @SafeParcelable.Constructor
        public ContactInfo(@SafeParcelable.Param(id = 2) PersonName personName,
                @SafeParcelable.Param(id = 3) String organization,
                @SafeParcelable.Param(id = 4) String title,
                @SafeParcelable.Param(id = 5) Phone[] phones,
                @SafeParcelable.Param(id = 6) Email[] emails,
                @SafeParcelable.Param(id = 7) String[] urls,
                @SafeParcelable.Param(id = 8) Address[] addresses) {
            this.personName = personName;
            this.organization = organization;
            this.title = title;
            this.phones = phones;
            this.emails = emails;
            this.urls = urls;
            this.addresses = addresses;
        }
    }

    /**
     * Encapsulates a postal address.
     * <br>
     * <i>type</i>: Location type constants such as {@link #TYPE_WORK}.
     */
    @SafeParcelable.Class(creator = "AddressCreator")
    @SafeParcelable.Reserved(1)
    public static class Address extends AbstractSafeParcelable {

        /**
         * Type that indicates address type is unknown.
         */
        public static final int TYPE_UNKNOWN = 0;

        /**
         * Type that indicates this is a work address.
         */
        public static final int TYPE_WORK = 1;

        /**
         * Type that indicates this is a home address.
         */
        public static final int TYPE_HOME = 2;

        /**
         * Address type, one of {@link #TYPE_UNKNOWN}, {@link #TYPE_WORK},
         * or {@link #TYPE_HOME}.
         */
        @SafeParcelable.Field(id = 2)
        public int type;

        /**
         * Array of address lines.
         */
        @SafeParcelable.Field(id = 3)
        public String[] addressLines;

        /**
         * Used when the reading side rebuilds each element of ContactInfo.addresses.
         */
        public static final Parcelable.Creator<Address> CREATOR = new AddressCreator();

        /**
         * type starts at 0, which equals TYPE_UNKNOWN, and addressLines starts null.
         */
        public Address() { }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

            int objectHeader = SafeParcelWriter.beginObjectHeader(dest);

            // Here TYPE_WORK is 1 and TYPE_HOME is 2. In Phone and Email, TYPE_HOME is 1 and
            // TYPE_WORK is 2, so read this int only with Address's own constants.
            SafeParcelWriter.writeInt(dest, 2, type);
            // The lines are written as one string array under id 3, keeping their order; a null
            // array is omitted.
            SafeParcelWriter.writeStringArray(dest, 3, addressLines, false);

            SafeParcelWriter.finishObjectHeader(dest, objectHeader);
        }

        /**
         * Pairs the type int with the lines array, which is kept by reference.
         */
        @SafeParcelable.Constructor
        public Address(@SafeParcelable.Param(id = 2) int type,
                @SafeParcelable.Param(id = 3) String[] addressLines) {
            this.type = type;
            this.addressLines = addressLines;
        }
    }

    /**
     * Encapsulates the details of a person name.
     */
    @SafeParcelable.Class(creator = "PersonNameCreator")
    @SafeParcelable.Reserved(1)
    public static class PersonName extends AbstractSafeParcelable {

        /** Name of the person, formatted as a single string. */
        @SafeParcelable.Field(id = 2)
        public String formattedName;

        /** Pronunciation of the name. */
        @SafeParcelable.Field(id = 3)
        public String pronunciation;

        /** Name prefix, or title. */
        @SafeParcelable.Field(id = 4)
        public String prefix;

        /** First name of the person. */
        @SafeParcelable.Field(id = 5)
        public String first;

        /** Last name of the person. */
        @SafeParcelable.Field(id = 6)
        public String last;

        /** Middle name of the person. */
        @SafeParcelable.Field(id = 7)
        public String middle;

        /** Name suffix, such as 'Jr', or 'Sr'. */
        @SafeParcelable.Field(id = 8)
        public String suffix;

        /**
         * Used when the reading side rebuilds ContactInfo's personName at id 2.
         */
        public static final Parcelable.Creator<PersonName> CREATOR = new PersonNameCreator();

        /**
         * All seven name parts start null.
         */
        public PersonName() { }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

            int objectHeader = SafeParcelWriter.beginObjectHeader(dest);

            // Seven strings are written under ids 2 to 8. formattedName is stored alongside the
            // separate parts and is not derived from first, middle and last here, so the two forms
            // can disagree.
            SafeParcelWriter.writeString(dest, 2, formattedName, false);
            SafeParcelWriter.writeString(dest, 3, pronunciation, false);
            SafeParcelWriter.writeString(dest, 4, prefix, false);
            SafeParcelWriter.writeString(dest, 5, first, false);
            SafeParcelWriter.writeString(dest, 6, last, false);
            SafeParcelWriter.writeString(dest, 7, middle, false);
            SafeParcelWriter.writeString(dest, 8, suffix, false);

            SafeParcelWriter.finishObjectHeader(dest, objectHeader);
        }

        /**
         * Every parameter is a String in id order, so arguments placed out of order compile but
         * land in the wrong fields.
         */
        @SafeParcelable.Constructor
        public PersonName(@SafeParcelable.Param(id = 2) String formattedName,
                @SafeParcelable.Param(id = 3) String pronunciation,
                @SafeParcelable.Param(id = 4) String prefix,
                @SafeParcelable.Param(id = 5) String first,
                @SafeParcelable.Param(id = 6) String last,
                @SafeParcelable.Param(id = 7) String middle,
                @SafeParcelable.Param(id = 8) String suffix) {
            this.formattedName = formattedName;
            this.pronunciation = pronunciation;
            this.prefix = prefix;
            this.first = first;
            this.last = last;
            this.middle = middle;
            this.suffix = suffix;
        }
    }

    /**
     * Encapsulates a calendar event extracted from a barcode.
     */
    @SafeParcelable.Class(creator = "CalendarEventCreator")
    @SafeParcelable.Reserved(1)
    public static class CalendarEvent extends AbstractSafeParcelable {
        /**
         * Used when the reading side rebuilds the event stored at Barcode id 13.
         */
        public static final Parcelable.Creator<CalendarEvent> CREATOR = new CalendarEventCreator();

        /** Summary of calendar event. */
        @SafeParcelable.Field(id = 2)
        public String summary;

        /** Location of calendar event. */
        @SafeParcelable.Field(id = 3)
        public String location;

        /** Person of contact of calendar event. */
        @SafeParcelable.Field(id = 4)
        public String organizer;

        /** Description of calendar event. */
        @SafeParcelable.Field(id = 5)
        public String description;

        /** Calendar event status. */
        @SafeParcelable.Field(id = 6)
        public String status;

        /** Calendar event start datetime. */
        @SafeParcelable.Field(id = 7)
        public CalendarDateTime start;

        /** Calendar event end datetime. */
        @SafeParcelable.Field(id = 8)
        public CalendarDateTime end;

        /**
         * All strings and both datetimes start null.
         */
        public CalendarEvent() { }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

            int objectHeader = SafeParcelWriter.beginObjectHeader(dest);

            // summary, location, organizer, description and status are all kept as free text;
            // status has no constant set.
            SafeParcelWriter.writeString(dest, 2, summary, false);
            SafeParcelWriter.writeString(dest, 3, location, false);
            SafeParcelWriter.writeString(dest, 4, organizer, false);
            SafeParcelWriter.writeString(dest, 5, description, false);
            SafeParcelWriter.writeString(dest, 6, status, false);
            // start and end are nested CalendarDateTime objects, each written inside its own
            // header. Either one can be null, in which case it is omitted and comes back null.
            SafeParcelWriter.writeParcelable(dest, 7, start, flags, false);
            SafeParcelWriter.writeParcelable(dest, 8, end, flags, false);

            SafeParcelWriter.finishObjectHeader(dest, objectHeader);
        }

        /**
         * The datetimes are kept by reference, so a CalendarDateTime shared with another event is
         * the same object in both.
         */
        @SafeParcelable.Constructor
        public CalendarEvent(@SafeParcelable.Param(id = 2) String summary,
                @SafeParcelable.Param(id = 3) String location,
                @SafeParcelable.Param(id = 4) String organizer,
                @SafeParcelable.Param(id = 5) String description,
                @SafeParcelable.Param(id = 6) String status,
                @SafeParcelable.Param(id = 7) CalendarDateTime start,
                @SafeParcelable.Param(id = 8) CalendarDateTime end) {
            this.summary = summary;
            this.location = location;
            this.organizer = organizer;
            this.description = description;
            this.status = status;
            this.start = start;
            this.end = end;
        }
    }

    /**
     * A class representing a datetime.
     */
    @SafeParcelable.Class(creator = "CalendarDateTimeCreator")
    @SafeParcelable.Reserved(1)
    public static class CalendarDateTime extends AbstractSafeParcelable {

        /**
         * Used when the reading side rebuilds CalendarEvent's start or end.
         */
        public static final Parcelable.Creator<CalendarDateTime> CREATOR = new CalendarDateTimeCreator();

        /** Year of Calendar. */
        @SafeParcelable.Field(id = 2)
        public int year;

        /** Month of Calendar. */
        @SafeParcelable.Field(id = 3)
        public int month;

        /** Day of Calendar. */
        @SafeParcelable.Field(id = 4)
        public int day;

        /** Hour of Calendar. */
        @SafeParcelable.Field(id = 5)
        public int hours;

        /** Minute of Calendar. */
        @SafeParcelable.Field(id = 6)
        public int minutes;

        /** Second of Calendar. */
        @SafeParcelable.Field(id = 7)
        public int seconds;

        /** Is in UTC time. */
        @SafeParcelable.Field(id = 8)
        public boolean utc;

        /** The unparsed datetime. */
        @SafeParcelable.Field(id = 9)
        public String rawValue;

        /**
         * Every int starts at 0, utc starts false and rawValue null. By the ints alone, an unset
         * datetime looks the same as one parsed as all zeros.
         */
        public CalendarDateTime() {}

        @Override
        public void writeToParcel(Parcel dest, int flags) {

            int objectHeader = SafeParcelWriter.beginObjectHeader(dest);

            // The six ints are stored as given. Nothing checks ranges such as month or hour, and
            // nothing here fixes whether month counts from 0 or 1.
            SafeParcelWriter.writeInt(dest, 2, year);
            SafeParcelWriter.writeInt(dest, 3, month);
            SafeParcelWriter.writeInt(dest, 4, day);
            SafeParcelWriter.writeInt(dest, 5, hours);
            SafeParcelWriter.writeInt(dest, 6, minutes);
            SafeParcelWriter.writeInt(dest, 7, seconds);
            // utc is the only boolean among these payloads and goes through writeBoolean, which
            // always writes a value.
            SafeParcelWriter.writeBoolean(dest, 8, utc);
            // rawValue keeps the unparsed text next to the parsed parts, so both travel in the
            // same Parcel.
            SafeParcelWriter.writeString(dest, 9, rawValue, false);

            SafeParcelWriter.finishObjectHeader(dest, objectHeader);
        }

        /**
         * The parameters follow the id order: year, month, day, hours, minutes, seconds, utc, then
         * rawValue.
         */
        @SafeParcelable.Constructor
        public CalendarDateTime(@SafeParcelable.Param(id = 2) int year,
                @SafeParcelable.Param(id = 3) int month,
                @SafeParcelable.Param(id = 4) int day,
                @SafeParcelable.Param(id = 5) int hours,
                @SafeParcelable.Param(id = 6) int minutes,
                @SafeParcelable.Param(id = 7) int seconds,
                @SafeParcelable.Param(id = 8) boolean utc,
                @SafeParcelable.Param(id = 9) String rawValue) {
            this.year = year;
            this.month = month;
            this.day = day;
            this.hours = hours;
            this.minutes = minutes;
            this.seconds = seconds;
            this.utc = utc;
            this.rawValue = rawValue;
        }
    }

    /**
     * Geo Point structure contained in a barcode.
     */
    @SafeParcelable.Class(creator = "GeoPointCreator")
    @SafeParcelable.Reserved(1)
    public static class GeoPoint extends AbstractSafeParcelable {

        /**
         * Used when the reading side rebuilds the point stored at Barcode id 12.
         */
        public static final Parcelable.Creator<GeoPoint> CREATOR = new GeoPointCreator();

        /**
         * Latitude of the location.
         */
        @SafeParcelable.Field(id = 2)
        public double latitude;

        /**
         * Longitude of the location.
         */
        @SafeParcelable.Field(id = 3)
        public double longitude;

        /**
         * Both coordinates start at 0.0, which is also a real location, so an unset GeoPoint
         * cannot be told apart from that point by its values.
         */
        public GeoPoint() { }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

            int objectHeader = SafeParcelWriter.beginObjectHeader(dest);

            // Doubles are written at full precision, and neither coordinate is range-checked.
            SafeParcelWriter.writeDouble(dest, 2, latitude);
            SafeParcelWriter.writeDouble(dest, 3, longitude);

            SafeParcelWriter.finishObjectHeader(dest, objectHeader);
        }

        /**
         * The parameters are named lat and lng but fill latitude and longitude. Latitude comes
         * first as id 2, and both are doubles, so swapping them still compiles.
         */
        @SafeParcelable.Constructor
        public GeoPoint(@SafeParcelable.Param(id = 2) double lat,
                @SafeParcelable.Param(id = 3) double lng) {
            this.latitude = lat;
            this.longitude = lng;
        }
    }

    /**
     * URL bookmark structure contained in a barcode.
     */
    @SafeParcelable.Class(creator = "UrlBookmarkCreator")
    @SafeParcelable.Reserved(1)
    public static class UrlBookmark extends AbstractSafeParcelable {

        /**
         * Used when the reading side rebuilds the bookmark stored at Barcode id 11.
         */
        public static final Parcelable.Creator<UrlBookmark> CREATOR = new UrlBookmarkCreator();

        /**
         * Title of the URL bookmark.
         */
        @SafeParcelable.Field(id = 2)
        public String title;

        /**
         * URL string of the bookmark.
         */
        @SafeParcelable.Field(id = 3)
        public String url;

        /**
         * title and url both start null.
         */
        public UrlBookmark() { }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

            int objectHeader = SafeParcelWriter.beginObjectHeader(dest);

            // Both strings are omitted from the Parcel when null.
            SafeParcelWriter.writeString(dest, 2, title, false);
            SafeParcelWriter.writeString(dest, 3, url, false);

            SafeParcelWriter.finishObjectHeader(dest, objectHeader);
        }

        /**
         * title comes first as id 2, then url as id 3; both are Strings, so their order is not
         * checked by the compiler.
         */
        @SafeParcelable.Constructor
        public UrlBookmark(@SafeParcelable.Param(id = 2) String title,
                @SafeParcelable.Param(id = 3) String url) {
            this.title = title;
            this.url = url;
        }
    }

    /**
     * WiFi structure contained in a barcode.
     */
    @SafeParcelable.Class(creator = "WiFiCreator")
    @SafeParcelable.Reserved(1)
    public static class WiFi extends AbstractSafeParcelable {

        /** Encryption type constant. */
        public static final int TYPE_OPEN = 1;

        /** Encryption type constant. */
        public static final int TYPE_WEP = 2;

        /** Encryption type constant. */
        public static final int TYPE_WPA = 3;

        /**
         * Used when the reading side rebuilds the network settings stored at Barcode id 10.
         */
        public static final Parcelable.Creator<WiFi> CREATOR = new WiFiCreator();

        /** Password for the network. */
        @SafeParcelable.Field(id = 2)
        public String password;

        /** WiFi network name. */
        @SafeParcelable.Field(id = 3)
        public String ssid;

        /**
         * WiFi network encryption type. Should be one of the TYPE_* constants.
         */
        @SafeParcelable.Field(id = 4)
        public int encryptionType;

        /**
         * encryptionType starts at 0, which matches none of TYPE_OPEN (1), TYPE_WEP (2) or
         * TYPE_WPA (3).
         */
        public WiFi() { }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

            int objectHeader = SafeParcelWriter.beginObjectHeader(dest);

            // The password is written into the Parcel as-is under id 2, in the same form as ssid
            // under id 3.
            SafeParcelWriter.writeString(dest, 2, password, false);
            SafeParcelWriter.writeString(dest, 3, ssid, false);
            // encryptionType is written as a plain int; nothing restricts it to the TYPE_* values.
            SafeParcelWriter.writeInt(dest, 4, encryptionType);

            SafeParcelWriter.finishObjectHeader(dest, objectHeader);
        }

        /**
         * password comes first and ssid second. Both are Strings, so swapping them compiles and
         * stores each in the other's field.
         */
        @SafeParcelable.Constructor
        public WiFi(@SafeParcelable.Param(id = 2) String password,
                @SafeParcelable.Param(id = 3) String ssid,
                @SafeParcelable.Param(id = 4) int encryptionType) {
            this.password = password;
            this.ssid = ssid;
            this.encryptionType = encryptionType;
        }
    }

    /**
     * SMS structure contained in a barcode.
     */
    @SafeParcelable.Class(creator = "SmsCreator")
    @SafeParcelable.Reserved(1)
    public static class Sms extends AbstractSafeParcelable {

        /**
         * Used when the reading side rebuilds the message stored at Barcode id 9.
         */
        public static final Parcelable.Creator<Sms> CREATOR = new SmsCreator();

        /** Message body of the SMS message. */
        @SafeParcelable.Field(id = 2)
        public String message;

        /**
         * Phone number of the SMS.
         */
        @SafeParcelable.Field(id = 3)
        public String phoneNumber;

        /**
         * message and phoneNumber both start null.
         */
        public Sms() { }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

            int objectHeader = SafeParcelWriter.beginObjectHeader(dest);

            // Both strings are omitted when null, so an SMS that has only a number writes a single
            // entry.
            SafeParcelWriter.writeString(dest, 2, message, false);
            SafeParcelWriter.writeString(dest, 3, phoneNumber, false);

            SafeParcelWriter.finishObjectHeader(dest, objectHeader);
        }

        /**
         * message comes first as id 2, then phoneNumber as id 3.
         */
        @SafeParcelable.Constructor
        public Sms(@SafeParcelable.Param(id = 2) String message,
                @SafeParcelable.Param(id = 3) String phoneNumber) {
            this.message = message;
            this.phoneNumber = phoneNumber;
        }
    }

    /**
     * Phone structure contained in a barcode.
     */
    @SafeParcelable.Class(creator = "PhoneCreator")
    @SafeParcelable.Reserved(1)
    public static class Phone extends AbstractSafeParcelable {

        /** Type of phone number. */
        public static final int TYPE_UNKNOWN = 0;

        /** Type of phone number. */
        public static final int TYPE_HOME = 1;

        /** Type of phone number. */
        public static final int TYPE_WORK = 2;

        /** Type of phone number. */
        public static final int TYPE_FAX = 3;

        /** Type of phone number. */
        public static final int TYPE_MOBILE = 4;

        /**
         * Used when the reading side rebuilds the phone stored at Barcode id 8 and each element of
         * ContactInfo.phones.
         */
        public static final Parcelable.Creator<Phone> CREATOR = new PhoneCreator();

        /**
         * Phone number type.
         */
        @SafeParcelable.Field(id = 2)
        public int type;

        /**
         * Phone number.
         */
        @SafeParcelable.Field(id = 3)
        public String number;

        /**
         * type starts at 0, which equals TYPE_UNKNOWN here, and number starts null.
         */
        public Phone() { }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

            int objectHeader = SafeParcelWriter.beginObjectHeader(dest);

            // type is written as a plain int and is not limited to the TYPE_* values. number is
            // kept as a string, so formatting characters and leading zeros survive.
            SafeParcelWriter.writeInt(dest, 2, type);
            SafeParcelWriter.writeString(dest, 3, number, false);

            SafeParcelWriter.finishObjectHeader(dest, objectHeader);
        }

        /**
         * The type int comes first as id 2, then the number string as id 3.
         */
        @SafeParcelable.Constructor
        public Phone(@SafeParcelable.Param(id = 2) int type,
                @SafeParcelable.Param(id = 3) String number) {
            this.type = type;
            this.number = number;
        }
    }

    /**
     * Email structure contained in a barcode.
     */
    @SafeParcelable.Class(creator = "EmailCreator")
    @SafeParcelable.Reserved(1)
    public static class Email extends AbstractSafeParcelable {

        /** Type of Email. */
        public static final int TYPE_UNKNOWN = 0;

        /** Type of Email. */
        public static final int TYPE_HOME = 1;

        /** Type of Email. */
        public static final int TYPE_WORK = 2;

        /**
         * Used when the reading side rebuilds the email stored at Barcode id 7 and each element of
         * ContactInfo.emails.
         */
        public static final Parcelable.Creator<Email> CREATOR = new EmailCreator();

        /** Email address type. Could be one of the TYPE_* constants. */
        @SafeParcelable.Field(id = 2)
        public int type;

        /** Email address. */
        @SafeParcelable.Field(id = 3)
        public String address;

        /** Email message body. */
        @SafeParcelable.Field(id = 4)
        public String body;

        /** Email subject. */
        @SafeParcelable.Field(id = 5)
        public String subject;

        /**
         * type starts at 0, which equals TYPE_UNKNOWN, and the three strings start null.
         */
        public Email() { }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

            int objectHeader = SafeParcelWriter.beginObjectHeader(dest);

            // The ids follow declaration order: type 2, address 3, body 4, subject 5. Any null
            // string is omitted.
            SafeParcelWriter.writeInt(dest, 2, type);
            SafeParcelWriter.writeString(dest, 3, address, false);
            SafeParcelWriter.writeString(dest, 4, body, false);
            SafeParcelWriter.writeString(dest, 5, subject, false);

            SafeParcelWriter.finishObjectHeader(dest, objectHeader);
        }

        /**
         * body comes before subject in the parameter list because its id is lower. Both are
         * Strings, so their order is easy to swap without a compile error.
         */
        @SafeParcelable.Constructor
        public Email(@SafeParcelable.Param(id = 2) int type,
                @SafeParcelable.Param(id = 3) String address,
                @SafeParcelable.Param(id = 4) String body,
                @SafeParcelable.Param(id = 5) String subject) {
            this.type = type;
            this.address = address;
            this.body = body;
            this.subject = subject;
        }
    }
}
