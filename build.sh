set -e
apt-get update
apt-get install -y aapt ivy
npm install
C=node_modules/@capacitor/android/capacitor/src/main
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -retrieve 'b/l/[organisation]-[artifact]-[revision].[ext]'
cd b
P=com.getcapacitor.android
for a in l/*.aar; do
unzip -qo $a -d x
mv x/classes.jar $a.jar
P=$P:`grep -o 'package="[^"]*' x/AndroidManifest.xml|cut -c10-`
[ -d x/res ] && aapt2 compile --dir x/res -o $a.zip
rm -r x
done
aapt2 compile --dir ../$C/res -o c.zip
aapt2 compile --dir ../src/main/res -o a.zip
awk '/class/{t=$5}/int/{n=$4;if(t=="style")gsub("_",".",n);printf "com.talrenix.oberu:%s/%s = 0x%x\n",t,n,$6}' ../src/main/java/com/talrenix/oberu/R.java >i
aapt2 link -o r.apk -I l/*all*.jar --manifest ../src/main/AndroidManifest.xml -A ../src/main/assets -A ../$C/assets --java g --extra-packages $P --stable-ids i l/*.zip c.zip a.zip
rm g/com/talrenix/oberu/R.java
mkdir -p c/com/android/tools
printf "android_merged_manifest=../src/main/AndroidManifest.xml\nandroid_resource_apk=r.apk" >c/com/android/tools/test_config.properties
javac -nowarn -d c -cp "l/*" `find ../src ../$C/java g -name *.java`
java -cp "c:l/*" org.junit.runner.JUnitCore com.talrenix.oberu.MainActivityTest
