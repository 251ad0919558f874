/*
 * Holds fixed lookup data only: thirty-six int arrays of ids plus int constants that each pick one
 * position inside one of those arrays, with no methods and no per-instance state. The static block
 * assigns every field exactly once when the class is first initialized, all constants first and
 * all arrays after, and nothing in the class writes them again. A caller joins a table to a
 * constant of the same ordinal prefix, so fifthStyleable[fifthStyleableAttr29] reads position 29
 * of that array, which is 2130968820. A constant is meaningful only with its own array, because
 * the same id often sits at different positions in different tables.
 */
package app.resources.ids;

/**
 * Styleable tables: each int[] lists attribute ids in table order, and each int
 * constant is the position of one attribute inside the array named by its prefix.
 */
public final class ResourceIds
{
    /**
     * Declared as a blank final with no initializer here, so Java requires exactly one assignment
     * to it in the static block below; deleting that assignment, or adding a second, stops the
     * class from compiling. Since the value is not given at the declaration, the field is not a
     * compile-time constant: other classes read it at run time when they use it, and it cannot
     * appear as a case label in a switch statement.
     */
    public static final int fifthStyleableAttr29;
    /**
     * Declarations interleave the tables instead of grouping them by prefix, so declaration order
     * says nothing about which array a constant belongs to; only the ordinal prefix and trailing
     * number carry that. tenthStyleable holds two entries, so its valid positions are 0 and 1, and
     * this constant reads 2130969210.
     */
    public static final int tenthStyleableAttr0;
    public static final int seventeenthStyleableAttr19;
    public static final int thirtySecondStyleableAttr19;
    public static final int thirtyFifthStyleableAttr28;
    public static final int fourthStyleableAttr0;
    public static final int fifthStyleableAttr30;
    public static final int tenthStyleableAttr1;
    public static final int seventeenthStyleableAttr20;
    /**
     * twentyEighthStyleable has exactly one entry, so 0 is its only valid position and this
     * constant reads 2130968702; any index of 1 or more against that array throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int twentyEighthStyleableAttr0;
    public static final int thirtySecondStyleableAttr20;
    public static final int thirtyFifthStyleableAttr29;
    public static final int fourthStyleableAttr1;
    public static final int fifthStyleableAttr31;
    public static final int thirtySecondStyleableAttr21;
    public static final int thirtyFifthStyleableAttr30;
    public static final int fourthStyleableAttr2;
    public static final int fifthStyleableAttr32;
    /**
     * eleventhStyleable and thirteenthStyleable both hold 2130968695 at position 0, so
     * eleventhStyleableAttr0 and thirteenthStyleableAttr0 read the same id; each constant should
     * still be paired with its own array, since the arrays differ in length and content after that
     * first entry.
     */
    public static final int eleventhStyleableAttr0;
    public static final int eighteenthStyleableAttr0;
    public static final int twentyNinthStyleableAttr0;
    public static final int thirtySecondStyleableAttr22;
    public static final int thirtyFifthStyleableAttr31;
    public static final int fourthStyleableAttr3;
    public static final int fifthStyleableAttr33;
    public static final int eleventhStyleableAttr1;
    public static final int eighteenthStyleableAttr1;
    public static final int twentyNinthStyleableAttr1;
    public static final int thirtySecondStyleableAttr23;
    public static final int thirtyFifthStyleableAttr32;
    public static final int fourthStyleableAttr4;
    public static final int fifthStyleableAttr34;
    public static final int eighteenthStyleableAttr2;
    public static final int twentyNinthStyleableAttr2;
    public static final int thirtySecondStyleableAttr24;
    public static final int thirtyFifthStyleableAttr33;
    public static final int fourthStyleableAttr5;
    public static final int fifthStyleableAttr35;
    /**
     * twelfthStyleable starts with 16842766, the same id that opens thirtyFifthStyleable, so
     * twelfthStyleableAttr0 and thirtyFifthStyleableAttr0 both read 16842766, each from a
     * different array.
     */
    public static final int twelfthStyleableAttr0;
    public static final int twentyNinthStyleableAttr3;
    public static final int thirtySecondStyleableAttr25;
    public static final int thirtyFifthStyleableAttr34;
    public static final int fourthStyleableAttr6;
    public static final int fifthStyleableAttr36;
    public static final int twelfthStyleableAttr1;
    public static final int nineteenthStyleableAttr1;
    public static final int twentyNinthStyleableAttr4;
    public static final int thirtyFifthStyleableAttr35;
    public static final int fourthStyleableAttr7;
    public static final int fifthStyleableAttr37;
    public static final int twelfthStyleableAttr2;
    public static final int nineteenthStyleableAttr2;
    public static final int twentyNinthStyleableAttr5;
    public static final int thirtyThirdStyleableAttr0;
    public static final int thirtyFifthStyleableAttr36;
    public static final int fourthStyleableAttr8;
    public static final int fifthStyleableAttr39;
    public static final int twelfthStyleableAttr3;
    public static final int nineteenthStyleableAttr3;
    public static final int twentyNinthStyleableAttr6;
    public static final int thirtyThirdStyleableAttr1;
    public static final int thirtyFifthStyleableAttr37;
    public static final int fourthStyleableAttr9;
    public static final int fifthStyleableAttr40;
    public static final int twelfthStyleableAttr4;
    public static final int nineteenthStyleableAttr4;
    public static final int twentyNinthStyleableAttr7;
    public static final int thirtyThirdStyleableAttr2;
    public static final int thirtyFifthStyleableAttr38;
    public static final int fourthStyleableAttr10;
    public static final int fifthStyleableAttr41;
    public static final int twelfthStyleableAttr5;
    public static final int nineteenthStyleableAttr6;
    public static final int twentyNinthStyleableAttr8;
    public static final int thirtyThirdStyleableAttr3;
    public static final int thirtyFifthStyleableAttr39;
    public static final int fourthStyleableAttr11;
    public static final int twelfthStyleableAttr6;
    public static final int nineteenthStyleableAttr7;
    public static final int twentyNinthStyleableAttr9;
    public static final int thirtyThirdStyleableAttr4;
    public static final int thirtyFifthStyleableAttr40;
    public static final int fourthStyleableAttr12;
    public static final int sixthStyleableAttr0;
    public static final int twelfthStyleableAttr7;
    public static final int nineteenthStyleableAttr8;
    public static final int thirtyThirdStyleableAttr5;
    public static final int thirtyFifthStyleableAttr41;
    public static final int fourthStyleableAttr13;
    public static final int sixthStyleableAttr1;
    public static final int twelfthStyleableAttr8;
    public static final int nineteenthStyleableAttr9;
    public static final int thirtiethStyleableAttr0;
    public static final int thirtyThirdStyleableAttr6;
    public static final int thirtyFifthStyleableAttr42;
    public static final int fourthStyleableAttr14;
    public static final int sixthStyleableAttr2;
    public static final int twelfthStyleableAttr9;
    public static final int thirtiethStyleableAttr1;
    public static final int thirtyThirdStyleableAttr7;
    public static final int thirtyFifthStyleableAttr43;
    public static final int fourthStyleableAttr15;
    public static final int sixthStyleableAttr3;
    public static final int twelfthStyleableAttr10;
    public static final int twentiethStyleableAttr0;
    public static final int thirtiethStyleableAttr2;
    public static final int thirtyThirdStyleableAttr8;
    public static final int thirtyFifthStyleableAttr44;
    public static final int fourthStyleableAttr16;
    public static final int sixthStyleableAttr4;
    public static final int twelfthStyleableAttr11;
    public static final int twentiethStyleableAttr1;
    public static final int thirtiethStyleableAttr3;
    public static final int thirtyThirdStyleableAttr9;
    public static final int thirtyFifthStyleableAttr45;
    public static final int fourthStyleableAttr17;
    public static final int sixthStyleableAttr5;
    public static final int twelfthStyleableAttr12;
    public static final int twentiethStyleableAttr2;
    public static final int thirtiethStyleableAttr4;
    public static final int thirtyThirdStyleableAttr10;
    public static final int thirtyFifthStyleableAttr46;
    public static final int fourthStyleableAttr18;
    public static final int sixthStyleableAttr6;
    public static final int twelfthStyleableAttr15;
    public static final int twentiethStyleableAttr3;
    public static final int thirtiethStyleableAttr5;
    public static final int thirtyThirdStyleableAttr12;
    public static final int thirtyFifthStyleableAttr47;
    public static final int fourthStyleableAttr19;
    public static final int twelfthStyleableAttr16;
    public static final int twentiethStyleableAttr4;
    public static final int thirtiethStyleableAttr6;
    public static final int thirtyThirdStyleableAttr14;
    public static final int thirtyFifthStyleableAttr48;
    public static final int fourthStyleableAttr20;
    /**
     * seventhStyleable has two entries, so seventhStyleableAttr0 and seventhStyleableAttr1 read
     * 2130968812 and 2130968815, and no other position is valid for that array.
     */
    public static final int seventhStyleableAttr0;
    public static final int twentiethStyleableAttr5;
    public static final int thirtiethStyleableAttr9;
    public static final int thirtyFifthStyleableAttr49;
    public static final int seventhStyleableAttr1;
    public static final int thirteenthStyleableAttr0;
    public static final int twentiethStyleableAttr6;
    public static final int thirtiethStyleableAttr10;
    public static final int thirtyFourthStyleableAttr0;
    public static final int thirtyFifthStyleableAttr50;
    /**
     * The fifth table's constants reach from 0 up to 41, matching the 42 entries of
     * fifthStyleable; this one reads 16842804, the smallest id in that array, because every array
     * in this class is in ascending order.
     */
    public static final int fifthStyleableAttr0;
    public static final int twentiethStyleableAttr7;
    public static final int thirtyFifthStyleableAttr51;
    public static final int fifthStyleableAttr1;
    public static final int eighthStyleableAttr0;
    public static final int fourteenthStyleableAttr0;
    public static final int twentiethStyleableAttr8;
    public static final int thirtyFirstStyleableAttr0;
    /**
     * thirtyFifthStyleable is the largest table, with 67 entries, so its constants may range from
     * 0 to 66; this one reads 16842766 and thirtyFifthStyleableAttr66 reads the last entry,
     * 2130969720.
     */
    public static final int thirtyFifthStyleableAttr0;
    public static final int thirtyFifthStyleableAttr52;
    public static final int fifthStyleableAttr2;
    public static final int eighthStyleableAttr1;
    public static final int fourteenthStyleableAttr1;
    public static final int twentiethStyleableAttr9;
    public static final int thirtyFirstStyleableAttr1;
    public static final int thirtyFifthStyleableAttr1;
    public static final int thirtyFifthStyleableAttr53;
    public static final int fifthStyleableAttr3;
    public static final int eighthStyleableAttr2;
    public static final int thirtyFirstStyleableAttr2;
    public static final int thirtyFifthStyleableAttr2;
    public static final int thirtyFifthStyleableAttr54;
    /**
     * firstStyleable holds 8 entries, so valid positions are 0 through 7; firstStyleableAttr0
     * reads 16842964, the same id seventeenthStyleable holds at its own position 0.
     */
    public static final int firstStyleableAttr0;
    public static final int fifthStyleableAttr4;
    public static final int fifteenthStyleableAttr0;
    public static final int twentyFirstStyleableAttr0;
    public static final int thirtyFirstStyleableAttr3;
    public static final int thirtyFifthStyleableAttr3;
    public static final int thirtyFifthStyleableAttr55;
    public static final int firstStyleableAttr1;
    public static final int fifthStyleableAttr5;
    public static final int ninthStyleableAttr0;
    public static final int fifteenthStyleableAttr1;
    public static final int twentyFirstStyleableAttr1;
    public static final int thirtyFirstStyleableAttr4;
    public static final int thirtyFifthStyleableAttr4;
    public static final int thirtyFifthStyleableAttr56;
    public static final int firstStyleableAttr2;
    public static final int fifthStyleableAttr6;
    public static final int ninthStyleableAttr1;
    public static final int fifteenthStyleableAttr2;
    public static final int twentyFirstStyleableAttr2;
    public static final int thirtyFirstStyleableAttr5;
    public static final int thirtyFifthStyleableAttr5;
    public static final int thirtyFifthStyleableAttr59;
    public static final int firstStyleableAttr3;
    public static final int fifthStyleableAttr7;
    public static final int ninthStyleableAttr2;
    public static final int thirtyFirstStyleableAttr6;
    public static final int thirtyFifthStyleableAttr6;
    public static final int thirtyFifthStyleableAttr60;
    public static final int firstStyleableAttr4;
    public static final int fifthStyleableAttr8;
    public static final int ninthStyleableAttr3;
    public static final int sixteenthStyleableAttr0;
    public static final int twentySecondStyleableAttr0;
    public static final int thirtyFirstStyleableAttr7;
    public static final int thirtyFifthStyleableAttr7;
    public static final int thirtyFifthStyleableAttr61;
    public static final int firstStyleableAttr5;
    public static final int fifthStyleableAttr9;
    public static final int ninthStyleableAttr4;
    public static final int sixteenthStyleableAttr1;
    public static final int twentySecondStyleableAttr1;
    public static final int thirtyFifthStyleableAttr8;
    public static final int thirtyFifthStyleableAttr62;
    public static final int firstStyleableAttr6;
    public static final int fifthStyleableAttr10;
    public static final int ninthStyleableAttr5;
    public static final int sixteenthStyleableAttr2;
    /**
     * thirtySecondStyleable holds 26 entries, so its constants may range from 0 to 25;
     * thirtySecondStyleableAttr0 reads 2130969734 and thirtySecondStyleableAttr25 reads
     * 2130969761.
     */
    public static final int thirtySecondStyleableAttr0;
    public static final int thirtyFifthStyleableAttr9;
    public static final int thirtyFifthStyleableAttr63;
    public static final int firstStyleableAttr7;
    public static final int fifthStyleableAttr11;
    public static final int ninthStyleableAttr6;
    public static final int twentyThirdStyleableAttr0;
    public static final int thirtySecondStyleableAttr1;
    public static final int thirtyFifthStyleableAttr10;
    public static final int thirtyFifthStyleableAttr64;
    public static final int fifthStyleableAttr12;
    public static final int ninthStyleableAttr7;
    public static final int seventeenthStyleableAttr0;
    public static final int twentyThirdStyleableAttr1;
    public static final int thirtySecondStyleableAttr2;
    public static final int thirtyFifthStyleableAttr11;
    public static final int thirtyFifthStyleableAttr65;
    /**
     * secondStyleable holds three consecutive ids, so secondStyleableAttr0 through
     * secondStyleableAttr2 read 2130969280, 2130969281 and 2130969282 in that order.
     */
    public static final int secondStyleableAttr0;
    public static final int fifthStyleableAttr13;
    public static final int ninthStyleableAttr8;
    public static final int seventeenthStyleableAttr1;
    public static final int thirtySecondStyleableAttr3;
    public static final int thirtyFifthStyleableAttr12;
    public static final int thirtyFifthStyleableAttr66;
    public static final int secondStyleableAttr1;
    public static final int fifthStyleableAttr14;
    public static final int ninthStyleableAttr9;
    public static final int seventeenthStyleableAttr2;
    public static final int twentyFourthStyleableAttr0;
    public static final int thirtySecondStyleableAttr4;
    public static final int thirtyFifthStyleableAttr13;
    public static final int secondStyleableAttr2;
    public static final int fifthStyleableAttr15;
    public static final int ninthStyleableAttr10;
    public static final int seventeenthStyleableAttr3;
    public static final int twentyFourthStyleableAttr1;
    public static final int thirtySecondStyleableAttr5;
    public static final int thirtyFifthStyleableAttr14;
    /**
     * thirtySixthStyleable holds three entries; this constant reads 16842804, which is also
     * position 0 of fifthStyleable and of twentyFifthStyleable, so any of those three zero
     * constants yields the same id from its own array.
     */
    public static final int thirtySixthStyleableAttr0;
    public static final int fifthStyleableAttr16;
    public static final int ninthStyleableAttr11;
    public static final int seventeenthStyleableAttr4;
    public static final int twentyFourthStyleableAttr2;
    public static final int thirtySecondStyleableAttr6;
    public static final int thirtyFifthStyleableAttr15;
    public static final int thirtySixthStyleableAttr1;
    /**
     * thirdStyleable holds 12 entries, so its constants may range from 0 to 11;
     * thirdStyleableAttr0 reads 2130968672 and thirdStyleableAttr11 reads 2130969916.
     */
    public static final int thirdStyleableAttr0;
    public static final int fifthStyleableAttr17;
    public static final int ninthStyleableAttr12;
    public static final int seventeenthStyleableAttr5;
    public static final int thirtySecondStyleableAttr7;
    public static final int thirtyFifthStyleableAttr16;
    public static final int thirtySixthStyleableAttr2;
    public static final int thirdStyleableAttr1;
    public static final int fifthStyleableAttr18;
    public static final int ninthStyleableAttr13;
    public static final int seventeenthStyleableAttr6;
    public static final int twentyFifthStyleableAttr0;
    public static final int thirtySecondStyleableAttr8;
    public static final int thirtyFifthStyleableAttr17;
    public static final int thirdStyleableAttr2;
    public static final int fifthStyleableAttr19;
    public static final int ninthStyleableAttr14;
    public static final int seventeenthStyleableAttr7;
    public static final int twentyFifthStyleableAttr1;
    public static final int thirtySecondStyleableAttr9;
    public static final int thirtyFifthStyleableAttr18;
    public static final int thirdStyleableAttr3;
    public static final int fifthStyleableAttr20;
    public static final int ninthStyleableAttr15;
    public static final int seventeenthStyleableAttr8;
    public static final int twentyFifthStyleableAttr2;
    public static final int thirtySecondStyleableAttr10;
    public static final int thirtyFifthStyleableAttr19;
    public static final int thirdStyleableAttr4;
    public static final int fifthStyleableAttr21;
    public static final int ninthStyleableAttr16;
    public static final int seventeenthStyleableAttr9;
    public static final int thirtySecondStyleableAttr11;
    public static final int thirtyFifthStyleableAttr20;
    public static final int thirdStyleableAttr5;
    public static final int fifthStyleableAttr22;
    public static final int ninthStyleableAttr17;
    public static final int seventeenthStyleableAttr10;
    public static final int twentySixthStyleableAttr0;
    public static final int thirtySecondStyleableAttr12;
    public static final int thirtyFifthStyleableAttr21;
    public static final int thirdStyleableAttr6;
    public static final int fifthStyleableAttr23;
    public static final int ninthStyleableAttr18;
    public static final int seventeenthStyleableAttr11;
    public static final int twentySixthStyleableAttr1;
    public static final int thirtySecondStyleableAttr13;
    public static final int thirtyFifthStyleableAttr22;
    public static final int thirdStyleableAttr7;
    public static final int fifthStyleableAttr24;
    public static final int ninthStyleableAttr19;
    public static final int seventeenthStyleableAttr12;
    public static final int twentySixthStyleableAttr2;
    public static final int thirtySecondStyleableAttr14;
    public static final int thirtyFifthStyleableAttr23;
    public static final int thirdStyleableAttr8;
    public static final int fifthStyleableAttr25;
    public static final int ninthStyleableAttr20;
    public static final int seventeenthStyleableAttr13;
    public static final int twentySixthStyleableAttr3;
    public static final int thirtySecondStyleableAttr15;
    public static final int thirtyFifthStyleableAttr24;
    public static final int thirdStyleableAttr9;
    public static final int fifthStyleableAttr26;
    public static final int ninthStyleableAttr21;
    public static final int seventeenthStyleableAttr14;
    public static final int twentySixthStyleableAttr4;
    public static final int thirtySecondStyleableAttr16;
    public static final int thirtyFifthStyleableAttr25;
    public static final int thirdStyleableAttr10;
    public static final int fifthStyleableAttr27;
    public static final int ninthStyleableAttr22;
    public static final int seventeenthStyleableAttr15;
    public static final int thirtySecondStyleableAttr17;
    public static final int thirtyFifthStyleableAttr26;
    public static final int thirdStyleableAttr11;
    public static final int fifthStyleableAttr28;
    public static final int seventeenthStyleableAttr16;
    /**
     * twentySeventhStyleable has a single entry, 2130969361, which eighthStyleable holds at
     * position 1; so twentySeventhStyleableAttr0 (value 0) and eighthStyleableAttr1 (value 1) find
     * the same id through different positions, which is why a constant cannot be moved between
     * tables.
     */
    public static final int twentySeventhStyleableAttr0;
    public static final int thirtySecondStyleableAttr18;
    public static final int thirtyFifthStyleableAttr27;

    /**
     * final binds each field to one array object for the life of the class but does not freeze the
     * elements; every reader gets the same array instance, so its contents are shared by all code
     * that reads the field.
     */
    public static final int[] firstStyleable;
    public static final int[] secondStyleable;
    public static final int[] thirdStyleable;
    public static final int[] fourthStyleable;
    public static final int[] fifthStyleable;
    public static final int[] sixthStyleable;
    public static final int[] seventhStyleable;
    public static final int[] eighthStyleable;
    public static final int[] ninthStyleable;
    public static final int[] tenthStyleable;
    public static final int[] eleventhStyleable;
    public static final int[] twelfthStyleable;
    public static final int[] thirteenthStyleable;
    public static final int[] fourteenthStyleable;
    public static final int[] fifteenthStyleable;
    public static final int[] sixteenthStyleable;
    public static final int[] seventeenthStyleable;
    public static final int[] eighteenthStyleable;
    public static final int[] nineteenthStyleable;
    public static final int[] twentiethStyleable;
    public static final int[] twentyFirstStyleable;
    public static final int[] twentySecondStyleable;
    public static final int[] twentyThirdStyleable;
    public static final int[] twentyFourthStyleable;
    public static final int[] twentyFifthStyleable;
    public static final int[] twentySixthStyleable;
    public static final int[] twentySeventhStyleable;
    public static final int[] twentyEighthStyleable;
    public static final int[] twentyNinthStyleable;
    public static final int[] thirtiethStyleable;
    public static final int[] thirtyFirstStyleable;
    public static final int[] thirtySecondStyleable;
    public static final int[] thirtyThirdStyleable;
    public static final int[] thirtyFourthStyleable;
    /**
     * Largest table in the class, filled with 67 ids; an index constant against it must stay
     * between 0 and 66.
     */
    public static final int[] thirtyFifthStyleable;
    public static final int[] thirtySixthStyleable;

    /**
     * Runs once, on the first use of the class that needs it initialized; the JVM holds its
     * class-initialization lock while this runs, so any thread that reads a field afterwards sees
     * every assignment made here. Assignments have no dependencies on one another, so their order
     * within the block does not change any value.
     */
    static
    {
        // Worked example: 29 selects position 29 of fifthStyleable; counting the nine ids on its
        // first row and eight per row after that, position 29 is 2130968820.
        fifthStyleableAttr29 = 29;
        tenthStyleableAttr0 = 0;
        // Position 19 of seventeenthStyleable is 2130969705; thirtiethStyleable holds the same id
        // at position 9, so thirtiethStyleableAttr9 reads it too.
        seventeenthStyleableAttr19 = 19;
        // Position 19 of thirtySecondStyleable is 2130969753; the ids in that array step by one up
        // to position 21 and then skip some values, so a position cannot be worked out from an id
        // by subtraction.
        thirtySecondStyleableAttr19 = 19;
        thirtyFifthStyleableAttr28 = 28;
        // fourthStyleable opens with 16843039, the same id that fifthStyleable holds at position 4
        // and thirtyFirstStyleable at position 0, so the matching constant differs by table.
        fourthStyleableAttr0 = 0;
        fifthStyleableAttr30 = 30;
        tenthStyleableAttr1 = 1;
        seventeenthStyleableAttr20 = 20;
        twentyEighthStyleableAttr0 = 0;
        thirtySecondStyleableAttr20 = 20;
        thirtyFifthStyleableAttr29 = 29;
        fourthStyleableAttr1 = 1;
        fifthStyleableAttr31 = 31;
        thirtySecondStyleableAttr21 = 21;
        thirtyFifthStyleableAttr30 = 30;
        fourthStyleableAttr2 = 2;
        fifthStyleableAttr32 = 32;
        eleventhStyleableAttr0 = 0;
        eighteenthStyleableAttr0 = 0;
        twentyNinthStyleableAttr0 = 0;
        thirtySecondStyleableAttr22 = 22;
        thirtyFifthStyleableAttr31 = 31;
        fourthStyleableAttr3 = 3;
        fifthStyleableAttr33 = 33;
        eleventhStyleableAttr1 = 1;
        eighteenthStyleableAttr1 = 1;
        twentyNinthStyleableAttr1 = 1;
        thirtySecondStyleableAttr23 = 23;
        thirtyFifthStyleableAttr32 = 32;
        fourthStyleableAttr4 = 4;
        fifthStyleableAttr34 = 34;
        eighteenthStyleableAttr2 = 2;
        twentyNinthStyleableAttr2 = 2;
        thirtySecondStyleableAttr24 = 24;
        thirtyFifthStyleableAttr33 = 33;
        fourthStyleableAttr5 = 5;
        fifthStyleableAttr35 = 35;
        twelfthStyleableAttr0 = 0;
        twentyNinthStyleableAttr3 = 3;
        thirtySecondStyleableAttr25 = 25;
        thirtyFifthStyleableAttr34 = 34;
        fourthStyleableAttr6 = 6;
        fifthStyleableAttr36 = 36;
        twelfthStyleableAttr1 = 1;
        nineteenthStyleableAttr1 = 1;
        twentyNinthStyleableAttr4 = 4;
        thirtyFifthStyleableAttr35 = 35;
        fourthStyleableAttr7 = 7;
        fifthStyleableAttr37 = 37;
        twelfthStyleableAttr2 = 2;
        nineteenthStyleableAttr2 = 2;
        twentyNinthStyleableAttr5 = 5;
        thirtyThirdStyleableAttr0 = 0;
        thirtyFifthStyleableAttr36 = 36;
        fourthStyleableAttr8 = 8;
        // Position 39 of fifthStyleable is 2130969643; twelfthStyleable holds that same id at
        // position 15, which twelfthStyleableAttr15 selects.
        fifthStyleableAttr39 = 39;
        twelfthStyleableAttr3 = 3;
        nineteenthStyleableAttr3 = 3;
        twentyNinthStyleableAttr6 = 6;
        thirtyThirdStyleableAttr1 = 1;
        thirtyFifthStyleableAttr37 = 37;
        fourthStyleableAttr9 = 9;
        fifthStyleableAttr40 = 40;
        twelfthStyleableAttr4 = 4;
        nineteenthStyleableAttr4 = 4;
        twentyNinthStyleableAttr7 = 7;
        thirtyThirdStyleableAttr2 = 2;
        thirtyFifthStyleableAttr38 = 38;
        fourthStyleableAttr10 = 10;
        fifthStyleableAttr41 = 41;
        twelfthStyleableAttr5 = 5;
        nineteenthStyleableAttr6 = 6;
        twentyNinthStyleableAttr8 = 8;
        thirtyThirdStyleableAttr3 = 3;
        thirtyFifthStyleableAttr39 = 39;
        fourthStyleableAttr11 = 11;
        twelfthStyleableAttr6 = 6;
        nineteenthStyleableAttr7 = 7;
        twentyNinthStyleableAttr9 = 9;
        thirtyThirdStyleableAttr4 = 4;
        thirtyFifthStyleableAttr40 = 40;
        fourthStyleableAttr12 = 12;
        sixthStyleableAttr0 = 0;
        twelfthStyleableAttr7 = 7;
        nineteenthStyleableAttr8 = 8;
        thirtyThirdStyleableAttr5 = 5;
        thirtyFifthStyleableAttr41 = 41;
        fourthStyleableAttr13 = 13;
        sixthStyleableAttr1 = 1;
        twelfthStyleableAttr8 = 8;
        nineteenthStyleableAttr9 = 9;
        thirtiethStyleableAttr0 = 0;
        thirtyThirdStyleableAttr6 = 6;
        thirtyFifthStyleableAttr42 = 42;
        fourthStyleableAttr14 = 14;
        sixthStyleableAttr2 = 2;
        twelfthStyleableAttr9 = 9;
        thirtiethStyleableAttr1 = 1;
        thirtyThirdStyleableAttr7 = 7;
        thirtyFifthStyleableAttr43 = 43;
        fourthStyleableAttr15 = 15;
        sixthStyleableAttr3 = 3;
        twelfthStyleableAttr10 = 10;
        twentiethStyleableAttr0 = 0;
        thirtiethStyleableAttr2 = 2;
        thirtyThirdStyleableAttr8 = 8;
        thirtyFifthStyleableAttr44 = 44;
        fourthStyleableAttr16 = 16;
        sixthStyleableAttr4 = 4;
        twelfthStyleableAttr11 = 11;
        twentiethStyleableAttr1 = 1;
        thirtiethStyleableAttr3 = 3;
        thirtyThirdStyleableAttr9 = 9;
        thirtyFifthStyleableAttr45 = 45;
        fourthStyleableAttr17 = 17;
        sixthStyleableAttr5 = 5;
        twelfthStyleableAttr12 = 12;
        twentiethStyleableAttr2 = 2;
        thirtiethStyleableAttr4 = 4;
        thirtyThirdStyleableAttr10 = 10;
        thirtyFifthStyleableAttr46 = 46;
        fourthStyleableAttr18 = 18;
        sixthStyleableAttr6 = 6;
        // Position 15 of twelfthStyleable reads 2130969643; using this constant against
        // fifthStyleable would instead read 2130968784, since positions are counted per array.
        twelfthStyleableAttr15 = 15;
        twentiethStyleableAttr3 = 3;
        thirtiethStyleableAttr5 = 5;
        // Position 12 of thirtyThirdStyleable is 2130969084, the first of its ids above the
        // 1684xxxx group; thirtyThirdStyleableAttr14 reads 2130969766 two places later.
        thirtyThirdStyleableAttr12 = 12;
        thirtyFifthStyleableAttr47 = 47;
        fourthStyleableAttr19 = 19;
        twelfthStyleableAttr16 = 16;
        twentiethStyleableAttr4 = 4;
        thirtiethStyleableAttr6 = 6;
        thirtyThirdStyleableAttr14 = 14;
        thirtyFifthStyleableAttr48 = 48;
        fourthStyleableAttr20 = 20;
        seventhStyleableAttr0 = 0;
        twentiethStyleableAttr5 = 5;
        // Position 9 of thirtiethStyleable is 2130969705; position 7 of the same array holds
        // 2130969609, an id that also appears in six other tables at other positions.
        thirtiethStyleableAttr9 = 9;
        thirtyFifthStyleableAttr49 = 49;
        seventhStyleableAttr1 = 1;
        thirteenthStyleableAttr0 = 0;
        twentiethStyleableAttr6 = 6;
        thirtiethStyleableAttr10 = 10;
        thirtyFourthStyleableAttr0 = 0;
        thirtyFifthStyleableAttr50 = 50;
        fifthStyleableAttr0 = 0;
        twentiethStyleableAttr7 = 7;
        thirtyFifthStyleableAttr51 = 51;
        fifthStyleableAttr1 = 1;
        eighthStyleableAttr0 = 0;
        fourteenthStyleableAttr0 = 0;
        twentiethStyleableAttr8 = 8;
        thirtyFirstStyleableAttr0 = 0;
        thirtyFifthStyleableAttr0 = 0;
        thirtyFifthStyleableAttr52 = 52;
        fifthStyleableAttr2 = 2;
        eighthStyleableAttr1 = 1;
        fourteenthStyleableAttr1 = 1;
        twentiethStyleableAttr9 = 9;
        thirtyFirstStyleableAttr1 = 1;
        thirtyFifthStyleableAttr1 = 1;
        thirtyFifthStyleableAttr53 = 53;
        fifthStyleableAttr3 = 3;
        eighthStyleableAttr2 = 2;
        thirtyFirstStyleableAttr2 = 2;
        thirtyFifthStyleableAttr2 = 2;
        thirtyFifthStyleableAttr54 = 54;
        firstStyleableAttr0 = 0;
        fifthStyleableAttr4 = 4;
        fifteenthStyleableAttr0 = 0;
        twentyFirstStyleableAttr0 = 0;
        thirtyFirstStyleableAttr3 = 3;
        thirtyFifthStyleableAttr3 = 3;
        thirtyFifthStyleableAttr55 = 55;
        firstStyleableAttr1 = 1;
        fifthStyleableAttr5 = 5;
        ninthStyleableAttr0 = 0;
        fifteenthStyleableAttr1 = 1;
        twentyFirstStyleableAttr1 = 1;
        thirtyFirstStyleableAttr4 = 4;
        thirtyFifthStyleableAttr4 = 4;
        thirtyFifthStyleableAttr56 = 56;
        firstStyleableAttr2 = 2;
        fifthStyleableAttr6 = 6;
        ninthStyleableAttr1 = 1;
        fifteenthStyleableAttr2 = 2;
        twentyFirstStyleableAttr2 = 2;
        thirtyFirstStyleableAttr5 = 5;
        thirtyFifthStyleableAttr5 = 5;
        // Position 59 of thirtyFifthStyleable is 2130969691; positions 57 and 58 hold 2130969609
        // and 2130969612, the pair that several other tables also end with or contain.
        thirtyFifthStyleableAttr59 = 59;
        firstStyleableAttr3 = 3;
        fifthStyleableAttr7 = 7;
        ninthStyleableAttr2 = 2;
        thirtyFirstStyleableAttr6 = 6;
        thirtyFifthStyleableAttr6 = 6;
        thirtyFifthStyleableAttr60 = 60;
        firstStyleableAttr4 = 4;
        fifthStyleableAttr8 = 8;
        ninthStyleableAttr3 = 3;
        sixteenthStyleableAttr0 = 0;
        twentySecondStyleableAttr0 = 0;
        thirtyFirstStyleableAttr7 = 7;
        thirtyFifthStyleableAttr7 = 7;
        thirtyFifthStyleableAttr61 = 61;
        firstStyleableAttr5 = 5;
        fifthStyleableAttr9 = 9;
        ninthStyleableAttr4 = 4;
        sixteenthStyleableAttr1 = 1;
        twentySecondStyleableAttr1 = 1;
        thirtyFifthStyleableAttr8 = 8;
        thirtyFifthStyleableAttr62 = 62;
        firstStyleableAttr6 = 6;
        fifthStyleableAttr10 = 10;
        ninthStyleableAttr5 = 5;
        sixteenthStyleableAttr2 = 2;
        thirtySecondStyleableAttr0 = 0;
        thirtyFifthStyleableAttr9 = 9;
        thirtyFifthStyleableAttr63 = 63;
        firstStyleableAttr7 = 7;
        fifthStyleableAttr11 = 11;
        ninthStyleableAttr6 = 6;
        twentyThirdStyleableAttr0 = 0;
        thirtySecondStyleableAttr1 = 1;
        thirtyFifthStyleableAttr10 = 10;
        thirtyFifthStyleableAttr64 = 64;
        fifthStyleableAttr12 = 12;
        ninthStyleableAttr7 = 7;
        seventeenthStyleableAttr0 = 0;
        twentyThirdStyleableAttr1 = 1;
        thirtySecondStyleableAttr2 = 2;
        thirtyFifthStyleableAttr11 = 11;
        thirtyFifthStyleableAttr65 = 65;
        secondStyleableAttr0 = 0;
        fifthStyleableAttr13 = 13;
        ninthStyleableAttr8 = 8;
        seventeenthStyleableAttr1 = 1;
        thirtySecondStyleableAttr3 = 3;
        thirtyFifthStyleableAttr12 = 12;
        // 66 is the highest valid position in thirtyFifthStyleable and reads its last entry,
        // 2130969720; a value of 67 or more would throw ArrayIndexOutOfBoundsException when used
        // as an index.
        thirtyFifthStyleableAttr66 = 66;
        secondStyleableAttr1 = 1;
        fifthStyleableAttr14 = 14;
        ninthStyleableAttr9 = 9;
        seventeenthStyleableAttr2 = 2;
        twentyFourthStyleableAttr0 = 0;
        thirtySecondStyleableAttr4 = 4;
        thirtyFifthStyleableAttr13 = 13;
        secondStyleableAttr2 = 2;
        fifthStyleableAttr15 = 15;
        ninthStyleableAttr10 = 10;
        seventeenthStyleableAttr3 = 3;
        twentyFourthStyleableAttr1 = 1;
        thirtySecondStyleableAttr5 = 5;
        thirtyFifthStyleableAttr14 = 14;
        thirtySixthStyleableAttr0 = 0;
        fifthStyleableAttr16 = 16;
        ninthStyleableAttr11 = 11;
        seventeenthStyleableAttr4 = 4;
        twentyFourthStyleableAttr2 = 2;
        thirtySecondStyleableAttr6 = 6;
        thirtyFifthStyleableAttr15 = 15;
        thirtySixthStyleableAttr1 = 1;
        thirdStyleableAttr0 = 0;
        fifthStyleableAttr17 = 17;
        ninthStyleableAttr12 = 12;
        seventeenthStyleableAttr5 = 5;
        thirtySecondStyleableAttr7 = 7;
        thirtyFifthStyleableAttr16 = 16;
        thirtySixthStyleableAttr2 = 2;
        thirdStyleableAttr1 = 1;
        fifthStyleableAttr18 = 18;
        ninthStyleableAttr13 = 13;
        seventeenthStyleableAttr6 = 6;
        twentyFifthStyleableAttr0 = 0;
        thirtySecondStyleableAttr8 = 8;
        thirtyFifthStyleableAttr17 = 17;
        thirdStyleableAttr2 = 2;
        fifthStyleableAttr19 = 19;
        ninthStyleableAttr14 = 14;
        seventeenthStyleableAttr7 = 7;
        twentyFifthStyleableAttr1 = 1;
        thirtySecondStyleableAttr9 = 9;
        thirtyFifthStyleableAttr18 = 18;
        thirdStyleableAttr3 = 3;
        fifthStyleableAttr20 = 20;
        ninthStyleableAttr15 = 15;
        seventeenthStyleableAttr8 = 8;
        twentyFifthStyleableAttr2 = 2;
        thirtySecondStyleableAttr10 = 10;
        thirtyFifthStyleableAttr19 = 19;
        thirdStyleableAttr4 = 4;
        fifthStyleableAttr21 = 21;
        ninthStyleableAttr16 = 16;
        seventeenthStyleableAttr9 = 9;
        thirtySecondStyleableAttr11 = 11;
        thirtyFifthStyleableAttr20 = 20;
        thirdStyleableAttr5 = 5;
        fifthStyleableAttr22 = 22;
        ninthStyleableAttr17 = 17;
        seventeenthStyleableAttr10 = 10;
        twentySixthStyleableAttr0 = 0;
        thirtySecondStyleableAttr12 = 12;
        thirtyFifthStyleableAttr21 = 21;
        thirdStyleableAttr6 = 6;
        fifthStyleableAttr23 = 23;
        ninthStyleableAttr18 = 18;
        seventeenthStyleableAttr11 = 11;
        twentySixthStyleableAttr1 = 1;
        thirtySecondStyleableAttr13 = 13;
        thirtyFifthStyleableAttr22 = 22;
        thirdStyleableAttr7 = 7;
        fifthStyleableAttr24 = 24;
        ninthStyleableAttr19 = 19;
        seventeenthStyleableAttr12 = 12;
        twentySixthStyleableAttr2 = 2;
        thirtySecondStyleableAttr14 = 14;
        thirtyFifthStyleableAttr23 = 23;
        thirdStyleableAttr8 = 8;
        fifthStyleableAttr25 = 25;
        ninthStyleableAttr20 = 20;
        seventeenthStyleableAttr13 = 13;
        twentySixthStyleableAttr3 = 3;
        thirtySecondStyleableAttr15 = 15;
        thirtyFifthStyleableAttr24 = 24;
        thirdStyleableAttr9 = 9;
        fifthStyleableAttr26 = 26;
        ninthStyleableAttr21 = 21;
        seventeenthStyleableAttr14 = 14;
        twentySixthStyleableAttr4 = 4;
        thirtySecondStyleableAttr16 = 16;
        thirtyFifthStyleableAttr25 = 25;
        thirdStyleableAttr10 = 10;
        fifthStyleableAttr27 = 27;
        ninthStyleableAttr22 = 22;
        seventeenthStyleableAttr15 = 15;
        thirtySecondStyleableAttr17 = 17;
        thirtyFifthStyleableAttr26 = 26;
        thirdStyleableAttr11 = 11;
        fifthStyleableAttr28 = 28;
        seventeenthStyleableAttr16 = 16;
        twentySeventhStyleableAttr0 = 0;
        thirtySecondStyleableAttr18 = 18;
        thirtyFifthStyleableAttr27 = 27;
        // Every array below is in strictly ascending order with no id repeated inside one array.
        // Inserting an id at its sorted place shifts each later entry up by one, so every constant
        // naming a later position of that array must grow by one as well; removing an id shifts
        // them down. firstStyleable holds 8 ids, and firstStyleableAttr7 reads the last,
        // 2130969703.
        firstStyleable = new int[]{16842964, 16843919, 16844096, 2130968995, 2130969022, 2130969285, 2130969286, 2130969703};
        secondStyleable = new int[]{2130969280, 2130969281, 2130969282};
        thirdStyleable = new int[]{2130968672, 2130968682, 2130968683, 2130968685, 2130968686, 2130968687, 2130969123, 2130969124,
                2130969373, 2130969486, 2130969915, 2130969916};
        // 22 entries, positions 0 to 21; fourthStyleableAttr20 reads 2130969609, which sits at
        // position 37 in fifthStyleable, 13 in twelfthStyleable, 17 in seventeenthStyleable, 0 in
        // twentyThirdStyleable, 7 in thirtiethStyleable and 57 in thirtyFifthStyleable.
        fourthStyleable = new int[]{16843039, 16843040, 16843840, 2130968680, 2130968697, 2130968698, 2130968699, 2130968700,
                2130968701, 2130968703, 2130968704, 2130968705, 2130969101, 2130969330, 2130969331, 2130969332,
                2130969500, 2130969502, 2130969503, 2130969506, 2130969609, 2130969612};
        // 42 entries laid out as nine on the first row, four rows of eight, then one: positions 0
        // to 8, 9 to 16, 17 to 24, 25 to 32, 33 to 40, and 41, which holds 2130969826 and is read
        // through fifthStyleableAttr41.
        fifthStyleable = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968770, 2130968771,
                2130968775, 2130968776, 2130968778, 2130968779, 2130968780, 2130968782, 2130968783, 2130968784,
                2130968785, 2130968786, 2130968787, 2130968788, 2130968793, 2130968794, 2130968795, 2130968797,
                2130968816, 2130968817, 2130968818, 2130968819, 2130968820, 2130968821, 2130968822, 2130969011,
                2130969112, 2130969127, 2130969132, 2130969579, 2130969609, 2130969612, 2130969643, 2130969811,
                2130969826};
        // Seven entries, positions 0 to 6; sixthStyleableAttr6 reads 2130969665, the same id
        // eighteenthStyleable holds at position 2.
        sixthStyleable = new int[]{2130968769, 2130968789, 2130968790, 2130968791, 2130969603, 2130969663, 2130969665};
        seventhStyleable = new int[]{2130968812, 2130968815};
        eighthStyleable = new int[]{2130968813, 2130969361, 2130969604};
        // 23 entries, positions 0 to 22; ninthStyleableAttr22 reads the last id, 2130969867, and
        // ninthStyleableAttr4 through ninthStyleableAttr11 read the eight consecutive ids
        // 2130969024 to 2130969031.
        ninthStyleable = new int[]{2130968827, 2130968828, 2130968829, 2130968900, 2130969024, 2130969025, 2130969026, 2130969027,
                2130969028, 2130969029, 2130969030, 2130969031, 2130969038, 2130969096, 2130969377, 2130969586,
                2130969588, 2130969704, 2130969852, 2130969854, 2130969856, 2130969863, 2130969867};
        tenthStyleable = new int[]{2130969210, 2130969211};
        eleventhStyleable = new int[]{2130968695, 2130968696};
        // 17 entries, positions 0 to 16; twelfthStyleableAttr16 reads 2130969908, and
        // twelfthStyleableAttr13 reads 2130969609.
        twelfthStyleable = new int[]{16842766, 2130968680, 2130968681, 2130968709, 2130968995, 2130969011, 2130969044, 2130969045,
                2130969112, 2130969125, 2130969375, 2130969552, 2130969579, 2130969609, 2130969612, 2130969643,
                2130969908};
        thirteenthStyleable = new int[]{2130968695};
        fourteenthStyleable = new int[]{2130969182, 2130969289};
        fifteenthStyleable = new int[]{16843017, 16843264, 2130969097};
        sixteenthStyleable = new int[]{16843296, 2130969660, 2130969661};
        // 21 entries, positions 0 to 20; seventeenthStyleableAttr5 reads 16843237, the id
        // fifthStyleable holds at position 6, so seventeenthStyleableAttr5 and fifthStyleableAttr6
        // give the same id from their own arrays.
        seventeenthStyleable = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968680, 2130968681, 2130968910,
                2130968995, 2130969126, 2130969128, 2130969129, 2130969130, 2130969133, 2130969134, 2130969579,
                2130969609, 2130969612, 2130969705, 2130969706};
        eighteenthStyleable = new int[]{2130968768, 2130969603, 2130969665};
        // Ten entries, positions 0 to 9; nineteenthStyleableAttr9 reads the last id, 2130969964.
        nineteenthStyleable = new int[]{16843277, 2130968935, 2130968936, 2130968937, 2130968938, 2130969485, 2130969563, 2130969962,
                2130969963, 2130969964};
        // Ten entries; its first four ids, 16843191 to 16843194, are at positions 0 to 3 here but
        // at 1 to 4 in seventeenthStyleable, so twentiethStyleableAttr0 and
        // seventeenthStyleableAttr1 both read 16843191.
        twentiethStyleable = new int[]{16843191, 16843192, 16843193, 16843194, 2130969163, 2130969175, 2130969176, 2130969183,
                2130969184, 2130969188};
        // Three entries; 2130969909 is at position 2 here and at position 1 in
        // twentySecondStyleable, so twentyFirstStyleableAttr2 and twentySecondStyleableAttr1 both
        // read it.
        twentyFirstStyleable = new int[]{2130968741, 2130968761, 2130969909};
        twentySecondStyleable = new int[]{2130968741, 2130969909};
        twentyThirdStyleable = new int[]{2130969609, 2130969612};
        // Three entries; twentyFifthStyleable has the same ids at positions 1 and 2 and differs
        // only at position 0, where this array has 16843958 and that one has 16842804.
        twentyFourthStyleable = new int[]{16843958, 16844159, 2130969288};
        twentyFifthStyleable = new int[]{16842804, 16844159, 2130969288};
        twentySixthStyleable = new int[]{2130969308, 2130969310, 2130969478, 2130969714, 2130969853};
        twentySeventhStyleable = new int[]{2130969361};
        twentyEighthStyleable = new int[]{2130968702};
        // Ten entries, positions 0 to 9; twentyNinthStyleableAttr5 reads 2130968911, one past
        // 2130968909 at position 4, because 2130968910 is not in this array.
        twentyNinthStyleable = new int[]{2130968905, 2130968906, 2130968907, 2130968908, 2130968909, 2130968911, 2130968912, 2130968913,
                2130968914, 2130968915};
        thirtiethStyleable = new int[]{2130968893, 2130968894, 2130968895, 2130968896, 2130968897, 2130968898, 2130968899, 2130969609,
                2130969612, 2130969705, 2130969706};
        // Eight entries, positions 0 to 7; thirtyFirstStyleableAttr7 reads the last id,
        // 2130969371.
        thirtyFirstStyleable = new int[]{16843039, 2130968628, 2130968653, 2130968677, 2130968680, 2130968681, 2130968995, 2130969371};
        // 26 entries in rows of eight with two left over, so positions 24 and 25 on the last row
        // hold 2130969760 and 2130969761.
        thirtySecondStyleable = new int[]{2130969734, 2130969735, 2130969736, 2130969737, 2130969738, 2130969739, 2130969740, 2130969741,
                2130969742, 2130969743, 2130969744, 2130969745, 2130969746, 2130969747, 2130969748, 2130969749,
                2130969750, 2130969751, 2130969752, 2130969753, 2130969754, 2130969755, 2130969757, 2130969759,
                2130969760, 2130969761};
        // 16 entries, nine on the first row and seven on the second, so position 9 is 16843108 and
        // position 15, the last, is 2130969821.
        thirtyThirdStyleable = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                16843108, 16843692, 16844165, 2130969084, 2130969094, 2130969766, 2130969821};
        thirtyFourthStyleable = new int[]{2130969816};
        // 67 entries: nine on the first row, seven rows of eight, and two on the last, so position
        // 57 opens the eighth row and positions 65 and 66 are 2130969719 and 2130969720.
        thirtyFifthStyleable = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968716, 2130968717,
                2130968718, 2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725,
                2130968726, 2130968916, 2130968917, 2130968918, 2130968919, 2130968920, 2130968921, 2130969003,
                2130969004, 2130969005, 2130969006, 2130969007, 2130969008, 2130969014, 2130969015, 2130969016,
                2130969017, 2130969018, 2130969019, 2130969020, 2130969023, 2130969107, 2130969108, 2130969109,
                2130969110, 2130969117, 2130969118, 2130969119, 2130969120, 2130969510, 2130969511, 2130969512,
                2130969513, 2130969514, 2130969524, 2130969525, 2130969526, 2130969547, 2130969548, 2130969549,
                2130969609, 2130969612, 2130969691, 2130969692, 2130969693, 2130969694, 2130969695, 2130969718,
                2130969719, 2130969720};
        // Three entries, positions 0 to 2; thirtySixthStyleableAttr2 reads 2130969010, one above
        // the id at position 1.
        thirtySixthStyleable = new int[]{16842804, 2130969009, 2130969010};
    }
}
