package com.branora.fishing_b;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class PNhttp extends Thread
{   private String strQuery;
    public PNhttp( String strQry) { strQuery=strQry; }
    //кодировщик строк в URL
    public static String URLencode( String strQuery)
    {  if (strQuery==null) return null;
       int i,uc;
	   char c;
	   StringBuffer tmp=new StringBuffer();

	   i=0;
	   try
	   {   //цикл завершается исключением на конце строки
	       // charAt throws past the end of the string, which is how the loop exits.
	       for (;;)
	       {   c=strQuery.charAt( i++);
			   if ((c>='0')&&(c<='9') ||
	               (c>='A')&&(c<='Z') ||
			       (c>='a')&&(c<='z'))  tmp.append(c);
		       else
		       {   // анализируем на не англ.символ (русский)
			       // Each UTF-8 byte of the character is sent as %XX, e.g. 0x43F becomes %d0%bf.
			       for (byte b : String.valueOf(c).getBytes("UTF-8"))
			       {   uc=b&0xff;
			           tmp.append("%");
			           // Pads single hex digits, so a space (32) becomes %20 and a tab (9) becomes
			           // %09.
			           if (uc<=15) tmp.append("0");
			           tmp.append(Integer.toHexString(uc));
			       }
		       }
           }
	   }
	   catch(Exception e) {}
	   return tmp.toString();
    }
    //выполняем запрос в отдельном потоке
    @Override
    public final void run() { sendQuery(); }
    private byte[] bResponse;                      //ответ от сервера
    /**
     * True when no request completed, the status was not 200 or the body was empty.
     */
    boolean error() { return bResponse==null; }    //true - сервер не отвечает
    String getResponse() { return utf8decode(bResponse); }
    //выполняем запрос, ответ сохраняем в bResponse
    private void sendQuery()
    { InputStream inStream=null;
      int i;
      ByteArrayOutputStream tmpBytes=new ByteArrayOutputStream();

      try
      { java.net.URL url=new URL( strQuery);
      	inStream=url.openStream();     //открываем канал
       	// Each byte is read one at a time until -1.
       	for (;;)
       	{  i=inStream.read();
       	   if (i==-1) break;
       	   tmpBytes.write( (byte)i);
       	}
        // A second connection is opened just to read the status code; the body from the first
        // stream is kept only when it is 200.
        HttpURLConnection http1=(HttpURLConnection)url.openConnection();
  	    if (http1.getResponseCode()!=HttpURLConnection.HTTP_OK)
        {  bResponse=null;
        }
       	else bResponse=tmpBytes.toByteArray();
       	// Throws when bResponse is null, which the catch maps to an error result.
       	new String( bResponse); //при пустом ответе - исключение
      }
      catch (Exception e)
      { bResponse=null;
      }
      finally
      {  if (inStream!=null) try { inStream.close(); } catch (Exception e) {}
      }
    }


static String utf8decode( byte[] data)
{   int c,char2,char3,i,p,count;
    char[] chars;
    byte[] bData;
    int bLen;

    if (data==null) return null;
    //----счет длины в UTF-8----------------------------------------
    bLen=data.length;
    for (i=0,count=0;i<bLen;++i)
    {  c=(data[i]&0xF0)>>>4;
       // Counts every byte whose top two bits are not 10, one per decoded char, and one more
       // for a four-byte lead, whose character takes two chars.
       if ((c&0xC)!=8) ++count;              //байты 10xx xxxx не считаем
       if (c==15) ++count;
    }
    //-------------------------------------------------------------
    chars=new char[count];                           //результат
    bData=data;
    //----перевод в UTF---------------------------------------------
    for (p=0,i=0; i<chars.length;)
    {   c=((int)(bData[p++]))&0xff;
        switch (c>>>4)
        { case 0:case 1:case 2:case 3:case 4:case 5:case 6:case 7:
            // 0xxxxxxx: [8]
            chars[i++]=(char)c;
            break;
          case 14:
            // 1110 xxxx  10xx xxxx  10xx xxxx: [4+6+6]
            char2=(int)bData[p++]&0x3f;
            char3=(int)bData[p++]&0x3f;
            // Three bytes, e.g. E2 82 AC, give 0x20AC.
            chars[i++]=(char)(((c&0x0F)<<12) | (char2<<6) | char3);
            break;
          case 15:
            // 1111 0xxx  10xx xxxx x3: [3+6+6+6], two chars (a surrogate pair)
            c=((c&0x07)<<18)|(((int)bData[p++]&0x3f)<<12)|(((int)bData[p++]&0x3f)<<6)|((int)bData[p++]&0x3f);
            chars[i++]=Character.highSurrogate(c);
            chars[i++]=Character.lowSurrogate(c);
            break;
          // Lead bytes 8 to 11 also fall through to the two-byte form.
          case 12: case 13:
          default:
          	// 110x xxxx   10xx xxxx: [5+6]
            char2=(int)bData[p++]&0x3f;
            chars[i++]=(char)(((c&0x1F)<<6)|char2);
            break;
       }
     }
     return(new String( chars));
  }
}
