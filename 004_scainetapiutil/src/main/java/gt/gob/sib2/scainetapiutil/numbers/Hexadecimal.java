package gt.gob.sib2.scainetapiutil.numbers;

public class Hexadecimal
{
    /**
     * Metodo para obtener un numero en hexadecimal de dos digitos
     *
     * @param numero
     */
    public static String fromDecimal(int numero)
    {
        // char array to store hexadecimal number
        char hexaDeciNum[] = new char[2];

        // counter for hexadecimal number array
        int i = 0;
        // Digits are stored least significant first, and the array has two slots, so only 0 to 255
        // fit.
        while (numero != 0)
        {
            // temporary variable to store remainder
            int temp = 0;

            // storing remainder in temp variable.
            temp = numero % 16;

            // check if temp < 10
            if (temp < 10)
            {
                hexaDeciNum[i] = (char) (temp + 48);
                i++;
            }
            else
            {
                // Adding 55 maps 10 to 15 onto 'A' to 'F'; for example, 11 gives 'B'.
                hexaDeciNum[i] = (char) (temp + 55);
                i++;
            }

            numero = numero / 16;
        }

        String hexCode = "";

        // printing hexadecimal number array in reverse order
        if (i == 2)
        {
            hexCode += hexaDeciNum[1];
            hexCode += hexaDeciNum[0];
        }
        else if (i == 1)
        {
            // A single digit is left-padded, so 10 becomes "0A".
            hexCode = "0";
            hexCode += hexaDeciNum[0];
        }
        else if (i == 0)
        {
            // Zero never enters the loop and yields "00".
            hexCode = "00";
        }

        return hexCode;
    }
}
