/*
 * Maps between plain objects and SQLite rows by reflection, turning camelCase property names into
 * snake_case column names and back. The two ContentValues builders walk the object's declared
 * fields, read each one through its getter via invokeGetMethod, and store non-null results as
 * strings under snake_case keys. refToObjectOfCursor goes the other way, reading the cursor's
 * current row into a new instance through setters chosen by field type.
 */
package com.drasara.baseapp.frame.net;

import android.content.ContentValues;
import android.database.Cursor;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.Locale;

public class ClassReflection {
    /**
     * 提取对象属性（跳过id），返回contentvalues 键值对。
     */

    public static ContentValues refContentValuesAttr(Object object) throws Exception{
        //用来装载DB字段名称和数据的类
        ContentValues contentValues = new ContentValues();
        Class<?> class_ = Class.forName(object.getClass().getName());
        // Only fields declared on the object's own class are visited; inherited fields are not
        // included.
        Field[] fields = class_.getDeclaredFields();

        ClassReflection classReflection = new ClassReflection();

        for(Field field : fields)
        {
            if(field.getName().equals("id"))
            {
                continue;
            }
            // A null result means either a null value or a missing or failing getter, and both
            // leave the key out.
            Object clo = classReflection.invokeGetMethod(object,field.getName(), null);
            if(clo != null)
            {
                // Keys are snake_case and values are toString text, e.g. field userName with value
                // 7 becomes user_name = "7".
                contentValues.put(geRefCaselower(field.getName()), clo.toString());
            }
        }
        return contentValues;
    }

    /*
     * 提取当前对象不以下划线开头的属性
     */
    public static ContentValues refContentValuesAttrOfId(Object object) throws Exception
    {
        //用来装载DB字段名称和数据的类
        ContentValues contentValues = new ContentValues();
        Class<?> class_ = Class.forName(object.getClass().getName());
        Field[] fields = class_.getDeclaredFields();

        ClassReflection classReflection = new ClassReflection();

        for(Field field : fields)
        {
            // Unlike refContentValuesAttr this keeps the id field and instead skips fields whose
            // names begin with an underscore.
            if(field.getName().startsWith("_"))
            {
                continue;
            }
            Object clo = classReflection.invokeGetMethod(object,field.getName(), null);
            if(clo != null)
            {
                contentValues.put(geRefCaselower(field.getName()), clo.toString());
            }
        }
        return contentValues;
    }

    /**
     * 获取Cursor映射到Object
     */
    public static <T> T refToObjectOfCursor(Cursor cursor,Class<T> pojoClass) throws Exception{
        // Only the row the cursor is already positioned on is read; the caller must move it there
        // first.
        if(cursor == null || (cursor.getCount() == 0))
            return null;
        // Needs an accessible no-argument constructor; otherwise the exception propagates to the
        // caller.
        T object = pojoClass.newInstance();//创建实例

        for (Field field : pojoClass.getDeclaredFields()) {//获取字段

            String fieldName = field.getName();
            String setMethodName = "set"+fieldName.substring(0,1).toUpperCase(Locale.CHINA)+fieldName.substring(1); //组装成默认的set方法名称
            Class<?> fieldType = field.getType();//获取字段类型
            Object[] args = new Object[] {null};

            // Looks up the exact field name first, then its snake_case form, e.g. userName then
            // user_name; fields with neither column are left at their defaults.
            int columnIndex = cursor.getColumnIndex(fieldName);
            if (columnIndex == -1) {
                columnIndex = cursor.getColumnIndex(geRefCaselower(fieldName));//获取字段索引
                if(columnIndex == -1)
                    continue;
            }
            try {
                // Date fields keep args[0] null, so their setter is called with null.
                if (!(fieldType.equals(Date.class))) {
                    if (Integer.class.equals(fieldType) || int.class.equals(fieldType)) {
                        try
                        {
                            args[0] = cursor.getInt(columnIndex);//匹配索引并取值
                        }
                        catch (Exception e)
                        {
                            // Fallback when getInt throws: parse the text instead, which throws
                            // NumberFormatException for non-numeric text; that exception is caught
                            // by the outer handler.
                            String value = cursor.getString(columnIndex);//匹配索引并取值
                            args[0] = Integer.valueOf(value);
                        }

                    } else if (Long.class.equals(fieldType) || long.class.equals(fieldType)) {
                        args[0] = cursor.getLong(columnIndex);

                    } else if (Float.class.equals(fieldType) || float.class.equals(fieldType)) {
                        args[0] = cursor.getFloat(columnIndex);

                    } else if (double.class.equals(fieldType) || Double.class.equals(fieldType)) {
                        args[0] = cursor.getDouble(columnIndex);

                    } else if (short.class.equals(fieldType) || Short.class.equals(fieldType)) {
                        args[0] = cursor.getShort(columnIndex);

                    } else {
                        args[0] = cursor.getString(columnIndex);
                    }
                }
                // The setter must be declared on pojoClass itself with the field's exact type; any
                // failure is printed, that field is skipped, and the remaining fields are still
                // processed.
                Method method = pojoClass.getDeclaredMethod(setMethodName,
                        new Class[] {
                                field.getType()
                        });
                method.invoke(object, args);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return object;
    }

    /*
     * 根据对象属性名称获取将其转为DB下划线字段名称
     */
    public static String geRefCaselower(String methodName)
    {
        String intermediate = methodName;
        for(char c : intermediate.toCharArray())
        {
            // Each uppercase letter's first remaining occurrence is replaced, so repeated letters
            // are handled in order: aBcB becomes a_bcB, then a_bc_b.
            if (Character.isUpperCase(c))  
            {  
            	intermediate = intermediate.replaceFirst(""+c, "_"+ Character.toLowerCase(c));  
            }
        }
        return intermediate;
    }

    public static String geRefCaseUp(String methodName)
    {
        String result="";

        // The result is built from the methodName argument.
        String intermediate 	= methodName;
        // For example user_name splits into user and name and returns userName; a doubled
        // underscore gives an empty part whose charAt(0) throws StringIndexOutOfBoundsException.
        String [] intermediates = intermediate.split("_");

        // Index 0 is the text before the first underscore and is kept as is; every later part gets
        // its first letter upper-cased and is appended.
        for(int i = 1; i < intermediates.length; i++){
            String str= intermediates[i];
            char initialc = str.charAt(0);
            initialc = Character.toUpperCase(initialc);
            str = str.replaceFirst(""+ str.charAt(0), ""+initialc);
            result +=str;
        }

        return intermediates[0]+result;
    }


    /*
     * 调用属性的get方法取值
     */
    private Object invokeGetMethod(Object object,String methodName, Object[] args) {
        Object clo = null;
        methodName = methodName.substring(0, 1).toUpperCase(Locale.CHINA)+methodName.substring(1);
        try {
            Class<?> class_ = Class.forName(object.getClass().getName());
            // getDeclaredMethod finds only getters declared on the runtime class itself, so
            // getters inherited from a superclass are not found and yield null.
            Method method = class_.getDeclaredMethod("get"+methodName);//getDeclaredMethod(),可以获取所有的方法,但是非public方法却不能调.
            clo = method.invoke(object);
        } catch (Exception e) {
            return null;
        }

        return clo;
    }


    /*
     * 重新对象属性赋值
     */
    private static Object invokeSetMethod(Object object,String methodName, Object[] args) {
        Object clo = null;
        String upperName = methodName.substring(0, 1).toUpperCase(Locale.CHINA)+methodName.substring(1);
        try {
            Class<?> class_ = Class.forName(object.getClass().getName());
            // The setter's parameter type is taken from the declared field, so a field named count
            // of type int needs setCount(int).
            Class clazz = class_.getDeclaredField(methodName).getType();
            Method method = class_.getDeclaredMethod("set"+upperName, clazz);//getDeclaredMethod(),可以获取所有的方法,但是非public方法却不能调.
            clo = method.invoke(object, args);
        } catch (Exception e) {
        	e.printStackTrace();
            return null;
        }
        return clo;
    }
    public static boolean isExistField(Class k, String str){
        Field[] fields = k.getDeclaredFields();
        for(Field field : fields){
            try {
                // Field.get ignores its argument for static fields, so only readable static fields
                // can match; instance fields, inaccessible fields and null values throw and are
                // skipped.
                if(str.equals(field.get(field.getName()).toString())){
                    return true;
                }
            } catch (Exception e) {
                continue;
            }
        }
        return false;
    }
    
}
