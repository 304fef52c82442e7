package com.ibm.isc.update.silent;

/**
 * Update Installer Internal Class to allow comparisons of product version,
 * release, modification, and level
 * 
 * A version string of the form "version.release.modification.level" is split
 * into its numeric parts so that two versions can be compared numerically.
 * 
 */

public class ProductVersion {
    /**
     * Every part starts at zero, so parts absent from the input compare as 0; "5.1" holds 5.1.0.0.
     */
    private Integer version = new Integer(0);
    private Integer release = new Integer(0);
    private Integer modification = new Integer(0);
    private Integer level = new Integer(0);

    /**************************************************************************/
    /* Method: toString */
    /* Description: this method displays text for this class */
    /**************************************************************************/
    public String toString() {
        return new StringBuffer().append(version.toString()).append('.')
                .append(release.toString()).append('.')
                .append(modification.toString()).append('.')
                .append(level.toString()).toString();
    }

    /**************************************************************************/
    /* Constructor: */
    /* Input: String representing the version */
    /* Description: Separates the version, release, modification, and level text */
    /* from the specified string */
    /**************************************************************************/
    ProductVersion(String vrml) {
        // Splits on '.' one part at a time: version, release, modification, then level. A null or
        // empty string leaves 0.0.0.0. An empty part, as in "1..3", stores 0. Each part must be a
        // decimal integer, or the setter throws NumberFormatException out of the constructor.
        int i;				// returned value from .indexOf() method that represents 
                			// the position of the '.' char within the input String passed in
        String temp = "";	// temporary String value

        // A null string leaves all four parts at zero.
        if (vrml != null) {
            if (vrml.length() > 0) // See if there is something to process.
            {
                i = vrml.indexOf('.'); // Get the position of the first '.'
                // separator.
                if (i > 0) // See if we have the first value.
                { 
                	// Copy the value to save.
                    temp = vrml.substring(0, i);
                    // Save the value as version.
                    setVersion(temp); 
                    // Get the remainder of the string for processing.
                    vrml = vrml.substring(i + 1); 
                }
                // See if the first value has been missed.
                else if (i == 0) 
                {
                    // Save a zero value for version.  
                	setVersion("0"); 
                    // Get the remainder of the string for processing.
                    vrml = vrml.substring(i + 1); 
                } else {
                    // Save the remaining text for version.
                	setVersion(vrml);
                    // Emptying the remainder makes the later blocks skip, so release, modification
                    // and level stay 0.
                    vrml = ""; // No more values to be processed.
                }
            }

            // vrml is never null here: the outer null check guards all four blocks.
            if (vrml.length() > 0) // See if there is something to process.
            {
                i = vrml.indexOf('.'); // Get the position of the first '.'
                // separator.
                if (i > 0) // See if we have the first value.
                {
                    // Copy the value to save.
                    temp = vrml.substring(0, i);
                    // Save the value as release.
                    setRelease(temp);
                    // Get the remainder of the string for processing.
                    vrml = vrml.substring(i + 1);
                }
                // See if the first value has been missed.
                else if (i == 0) {
                    // Save a zero value for release.  
                	setRelease("0");
                    // Get the remainder of the string for processing.
                    vrml = vrml.substring(i + 1); 
                } else {
                    // Save the remaining text for release.
                	setRelease(vrml);
                    vrml = ""; // No more values to be processed.
                }
            }

            if (vrml.length() > 0) // See if there is something to process.
            {
                i = vrml.indexOf('.'); // Get the position of the first '.'
                // separator.
                if (i > 0) // See if we have the first value.
                {
                    // Copy the value to save.
                    temp = vrml.substring(0, i);
                    // Save the value as modification.
                    setModification(temp); 
                    // Get the remainder of the string for processing.
                    vrml = vrml.substring(i + 1);
                }
                // See if the first value has been missed.
                else if (i == 0) 
                {
                    // Save a zero value for modification.  
                	setModification("0");
                    // Get the remainder of the string for processing.
                    vrml = vrml.substring(i + 1);
                } else {
                    // Save the remaining text for modification.
                	setModification(vrml);
                    vrml = ""; // No more values to be processed.
                }
            }

            // Level takes the whole remainder without looking for further dots, so "1.2.3.4.5"
            // passes "4.5" to setLevel.
            if (vrml.length() > 0) // See if there is something to process.
            {
                // Save the remaining text for level.
            	setLevel(vrml);
            }
        } // end if (vrml != null)
    } // end of constructor: 

    /**************************************************************************/
    /* Method: setProductVersion */
    /* Inputs: integer values for the product level */
    /* Description: this method sets the product version from its numerical */
    /* components. */
    /**************************************************************************/
    public void setProductVersion(int newVersion, int newRelease,
            int newModification, int newLevel) {
        // Sets all four parts at once without parsing, so no NumberFormatException can arise here.
        version = new Integer(newVersion);
        release = new Integer(newRelease);
        modification = new Integer(newModification);
        level = new Integer(newLevel);
    }

    /**************************************/
    /* Method: setVersion */
    /* Input: The Version value */
    /**************************************/
    public void setVersion(String value) {
        // The value must parse as a decimal int; a sign is accepted, other text throws
        // NumberFormatException and the old value is kept.
        version = new Integer(value);
    }

    /**************************************/
    /* Method: getVersion */
    /* Return: The Version value */
    /**************************************/
    public int getVersion() {
        return version.intValue();
    }

    /**************************************/
    /* Method: setRelease */
    /* Input: The Release value */
    /**************************************/
    public void setRelease(String value) {
        release = new Integer(value);
    }

    /**************************************/
    /* Method: getRelease */
    /* Return: The Release value */
    /**************************************/
    public int getRelease() {
        return release.intValue();
    }

    /**************************************/
    /* Method: setModification */
    /* Input: The Modification value */
    /**************************************/
    public void setModification(String value) {
        modification = new Integer(value);
    }

    /**************************************/
    /* Method: getModification */
    /* Return: The Modification value */
    /**************************************/
    public int getModification() {
        return modification.intValue();
    }

    /**************************************/
    /* Method: setLevel */
    /* Input: The Level value */
    /**************************************/
    public void setLevel(String value) {
        level = new Integer(value);
    }

    /**************************************/
    /* Method: getLevel */
    /* Return: The Level value */
    /**************************************/
    public int getLevel() {
        return level.intValue();
    }

    /**************************************/
    /* Method: isLessThan */
    /* Input: ProductVersion object */
    /* Return: boolean */
    /* Description: Returns true if the this ProductVersion object is */
    /* less than the specified ProductVersion object */
    /**************************************/
    public boolean isLessThan(ProductVersion pv) {
        // compare only ever returns -1, 0 or 1, so testing with == against those values is exact.
        return compare(pv) == -1;
    }

    /**************************************/
    /* Method: isLessThanOrEqual */
    /* Input: ProductVersion object */
    /* Return: boolean */
    /* Description: Returns true if the this ProductVersion object is */
    /* less than or equal to the specified ProductVersion object */
    /**************************************/
    public boolean isLessThanOrEqual(ProductVersion pv) {
        // Runs compare twice; the result equals compare(pv) <= 0.
        return isLessThan(pv) || isEqual(pv);
    }

    /**************************************/
    /* Method: isGreaterThan */
    /* Input: ProductVersion object */
    /* Return: boolean */
    /* Description: Returns true if the this ProductVersion object is */
    /* greater than the specified ProductVersion object */
    /**************************************/
    public boolean isGreaterThan(ProductVersion pv) {
        return compare(pv) == 1;
    }

    /**************************************/
    /* Method: isGreaterThanOrEqual */
    /* Input: ProductVersion object */
    /* Return: boolean */
    /* Description: Returns true if the this ProductVersion object is */
    /* greater than or equal to the specified ProductVersion object */
    /**************************************/
    public boolean isGreaterThanOrEqual(ProductVersion pv) {
        return isGreaterThan(pv) || isEqual(pv);
    }

    /**************************************/
    /* Method: isEqual */
    /* Input: ProductVersion object */
    /* Return: boolean */
    /* Description: Returns true if the this ProductVersion object is */
    /* equal to the specified ProductVersion object */
    /**************************************/
    public boolean isEqual(ProductVersion pv) {
        return compare(pv) == 0;
    }

    /**************************************/
    /* Method: compare */
    /* Input: object to compare the current object against. */
    /* Return: an integer indicating how the two values compare */
    /* Return Value = -1 the current object is less than pv */
    /* Return Value = 0 the current object is equal to pv */
    /* Return Value = 1 the current object is greater than pv */
    /* Description: Compares the current object against the specified object */
    /**************************************/
    private int compare(ProductVersion pv) {
        if (version.intValue() < pv.getVersion())
            return -1;
        else if (version.intValue() > pv.getVersion())
            return 1;
        else if (release.intValue() < pv.getRelease())
            return -1;
        else if (release.intValue() > pv.getRelease())
            return 1;
        else if (modification.intValue() < pv.getModification())
            return -1;
        else if (modification.intValue() > pv.getModification())
            return 1;
        else if (level.intValue() < pv.getLevel())
            return -1;
        else if (level.intValue() > pv.getLevel())
            return 1;
        else
            return 0;
    }
}
